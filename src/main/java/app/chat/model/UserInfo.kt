package app.chat.model

import app.bridge.ChatUser
import app.data.model.Gender
import com.zenrodor.framework.domain.Image

/**
 * A chat partner as the ChatUser fragment gives them: the user data behind chat rows and
 * the chat screen.
 */
class UserInfo(
    val uid: String,
    val name: String?,
    val age: Int?,
    val gender: Gender?,
    val online: Boolean,
    val avatarUrl: String?,
    val photos: List<Image>?,
    /** Shown in place of a distance beyond 10 km: the user's own location. */
    val unit: String?,
    val official: Boolean,
    val vip: Boolean
) {
    val isFemale: Boolean
        get() = gender == Gender.FEMALE

    val id: String
        get() = uid

    val username: String?
        get() = name

    /**
     * An official account: its chat offers only clearing the history (no block or report) and
     * takes no input, except the feedback account.
     */
    val isAvailable: Boolean
        get() = official

    /** The ChatUser's claw flag, which the domain User keeps as autoM. */
    var autoM: Boolean = false

    override fun toString(): String {
        return "UserInfo(uid=$uid, name=$name, age=$age, gender=$gender, online=$online)"
    }

    companion object {
        @JvmStatic
        fun from(user: ChatUser): UserInfo {
            val photos = user.album?.mapIndexed { index, album ->
                Image().apply {
                    this.index = index
                    id = album.id
                    thumbnail = album.thumbnailUrl
                    middleUrl = album.mediumUrl
                    originUrl = album.originalUrl
                    facecropUrl = album.facecropUrl ?: ""
                }
            }
            return UserInfo(user.id, user.nickname, user.age, user.gender, user.online, user.avatar,
                photos, user.location, user.official, user.vip).apply { autoM = user.claw }
        }
    }
}
