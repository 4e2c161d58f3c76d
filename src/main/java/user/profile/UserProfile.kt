/*
 * Holds a user's profile fields and builds one from a FlashUser. fromQueryUser copies id, nickname
 * and age, maps gender onto User.Gender and turns albums into Image objects. It also fills bio,
 * location, school, tags and verified from other FlashUser fields. getMiddleUrls reads back the
 * medium image urls. Relation and review state keep their STRANGER and NORMAL defaults, since
 * nothing here sets them.
 */
package user.profile

import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.OlaaTag
import com.zenrodor.framework.domain.User
import app.data.model.Gender
import app.data.model.RelationState
import app.data.model.ReviewState
import app.bridge.FlashUser

class UserProfile {
    var id = ""
    var nickname = ""
    var age: Int? = 0
    var gender = User.Gender.UNKNOWN
    var images: MutableList<Image>? = null
    var bio: String? = null
    var location: String? = null
    var school: String? = null
    var tags: MutableList<OlaaTag>? = null
    var verified = false
    private var mRelationState = RelationState.STRANGER
    private var mReviewState = ReviewState.NORMAL

    /**
     * Images without a middleUrl are skipped, so three images where one lacks it give two urls.
     * Null images give an empty list.
     */
    fun getMiddleUrls(): List<String> {
        val list = mutableListOf<String>()
        images?.forEach {
            it.middleUrl?.let { url ->
                list.add(url)
            }
        }
        return list
    }

    companion object {
        @JvmStatic
        fun fromQueryUser(queryUser: FlashUser): UserProfile {
            return UserProfile().apply {
                id = queryUser.userId
                nickname = queryUser.nickname
                age = queryUser.age
                val gender = queryUser.gender
                // A null FlashUser gender leaves the UNKNOWN default, and any value other than
                // MALE or FEMALE also maps to UNKNOWN.
                gender?.let {
                    when (it) {
                        Gender.MALE -> this.gender = User.Gender.MALE
                        Gender.FEMALE -> this.gender = User.Gender.FEMALE
                        else -> this.gender = User.Gender.UNKNOWN
                    }
                }
                val online = queryUser.online
                val avatar: String = queryUser.avatar
                val location = queryUser.location
                val official = queryUser.official
                val isClaw = queryUser.claw
                val city = queryUser.city
                val albums = queryUser.album
                // A null album list and an empty one both end as an empty mutable list, so images
                // is never null after this builder.
                this.images = albums?.takeUnless { it.isEmpty() }?.run {
                    map {
                        Image().apply {
                            this.id = it.albumId
                            this.middleUrl = it.mediumUrl
                            this.thumbnail = it.thumbnailUrl
                            this.facecropUrl = it.facecropUrl
                            this.originUrl = it.originalUrl
                        }
                    }.toMutableList()
                } ?: mutableListOf()
                // These three fields are filled from career, education and hometown, in that
                // order.
                this.bio = queryUser.career
                this.location = queryUser.education
                this.school = queryUser.hometown
                // Null tags become an empty list, and each tag keeps its id and display name.
                this.tags = queryUser.tags.orEmpty().map {
                    OlaaTag(it.tagId, it.displayName)
                }.run {
                    toMutableList()
                }
                val accountType: Any = queryUser.accountType
                // verified is set from the vip flag.
                verified = queryUser.vip
            }
        }
    }
}
