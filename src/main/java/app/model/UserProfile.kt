/*
 * Holds one user's profile for display, built through one of two companion factories: one from a
 * nearby-search result and one from a framework User. Views then read it through plain properties,
 * two derived photo URL lists and buildTagLabels. The factories fill different subsets. Only
 * fromUser sets relation, address and distance, so a profile built from a nearby result keeps
 * STRANGER, "" and null for them.
 */
package app.model

import c.A.N
import app.bridge.NearbyUser
import app.data.model.Gender
import app.data.model.RelationState
import app.data.model.ReviewState
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.OlaaTag
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

class UserProfile {

    var id: String = ""

    var nickname: String = ""

    /**
     * Nullable but starts at 0; buildTagLabels adds the gender and age label only while this is
     * non-null.
     */
    var age: Int? = 0

    var gender: User.Gender = User.Gender.UNKNOWN

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; both
     * factories assign it.
     */
    lateinit var avatar: String

    var photos: List<Image>? = null

    var address: String? = ""

    var distance: Double? = null

    /**
     * Never set by fromQueryUser, so it stays STRANGER on that path.
     */
    var type: RelationState = RelationState.STRANGER

    var accountType: ReviewState = ReviewState.NORMAL

    var online: Boolean = false

    var location: String? = null

    var official: Boolean = false

    var autoMatched: Boolean = false

    var city: String? = null

    var vip: Boolean = false

    var interests: List<OlaaTag>? = null

    var career: String? = null

    var education: String? = null

    var hometown: String? = null

    var lastOnlineTime: Long? = null

    /**
     * Recomputed on every read: photos with a null middleUrl are skipped, and a null photos list
     * yields an empty list rather than null.
     */
    val middleUrls: List<String>
        get() = photos?.mapNotNull { it.middleUrl } ?: emptyList()

    /**
     * Works like middleUrls, but over each photo's thumbnail URL.
     */
    val thumbnails: List<String>
        get() = photos?.mapNotNull { it.thumbnail } ?: emptyList()

    var blocked: Boolean = false

    /**
     * Builds labels in a fixed order: gender and age, then each interest, career, education and
     * hometown, with every label after the first prefixed "# ". The gender and age label and the
     * hometown label appear only when from equals "NearbyCell". For example, from "NearbyCell",
     * FEMALE, age 25, interests [a, b] and career x give [female word + " 25", "# a", "# b", "#
     * x"]. Any other caller gets only "# a", "# b", "# x".
     */
    fun buildTagLabels(from: String): List<String> {
        val labels: MutableList<String> = mutableListOf()

        if (age != null) {
            if (("NearbyCell" == from)) {
                // Every gender other than FEMALE, including UNKNOWN, takes the male word.
                if (gender == User.Gender.FEMALE) {
                    labels.add(N.d(R.string.word_female) + " " + age)
                } else {
                    labels.add(N.d(R.string.word_male) + " " + age)
                }
            }
        }

        // A null interest list adds no labels; otherwise each display name becomes one label.
        val myInterests = interests?.map { it.displayName } ?: emptyList()
        myInterests.map { labels.add("# $it") }
        if (!career.isNullOrEmpty()) {
            labels.add("# " + career)
        }
        if (!education.isNullOrEmpty()) {
            labels.add("# " + education)
        }
        // Career and education show for every caller, but hometown shows only for "NearbyCell".
        if (!hometown.isNullOrEmpty() && ("NearbyCell" == from)) {
            labels.add("# " + hometown)
        }

        return labels
    }


    companion object {

        /**
         * Copies a nearby-search result field by field, mapping its gender enum onto User.Gender,
         * with any other value becoming UNKNOWN. The claw flag is copied into autoMatched. Album
         * entries become Image objects and tags become OlaaTag objects, so photos and interests
         * are never null on this path.
         */
        fun fromQueryUser(queryUser: NearbyUser): UserProfile {
            val user = UserProfile()
            user.id = queryUser.id
            user.nickname = queryUser.nickname
            user.age = queryUser.age
            when (queryUser.gender) {
                Gender.FEMALE -> user.gender = User.Gender.FEMALE
                Gender.MALE -> user.gender = User.Gender.MALE
                else -> user.gender = User.Gender.UNKNOWN
            }
            user.online = queryUser.online
            user.avatar = queryUser.avatar
            user.location = queryUser.location
            user.official = queryUser.official
            user.autoMatched = queryUser.claw
            user.city = queryUser.city
            val rawPhotos: List<NearbyUser.Album>? = queryUser.album
            // A null or empty album gives an empty list rather than null, so later reads see no
            // photos.
            user.photos = if (rawPhotos.isNullOrEmpty()) {
                mutableListOf()
            } else {
                rawPhotos.map { avatar ->
                    Image().apply {
                        id = avatar.id
                        middleUrl = avatar.mediumUrl
                        thumbnail = avatar.thumbnailUrl
                        facecropUrl = avatar.facecropUrl
                        originUrl = avatar.originalUrl
                    }
                }
            }
            user.accountType = queryUser.accountType

            user.vip = queryUser.vip

            val from: List<NearbyUser.Tag>? = queryUser.tags
            val to = mutableListOf<OlaaTag>()
            from?.let {
                for (tag in it) {
                    to.add(OlaaTag(tag.id, tag.displayName))
                }
            }
            // Always non-null here: a null tag list leaves it as an empty list.
            user.interests = to
            user.career = queryUser.career
            user.education = queryUser.education
            user.hometown = queryUser.hometown

            // Only a Long value is copied; any other value leaves lastOnlineTime null.
            queryUser.lastOnlineTime.let {
                if (it is Long) {
                    user.lastOnlineTime = it
                }
            }

            // A missing black status counts as not blocked.
            user.blocked = queryUser.blackStatus ?: false

            return user
        }


        /**
         * Copies a framework User, including relation, address and distance, which fromQueryUser
         * leaves at their defaults. The photos and interests lists are assigned directly from the
         * User's values.
         */
        fun fromUser(user: User): UserProfile {
            val profile = UserProfile()
            profile.id = user.id
            profile.nickname = user.username
            profile.age = user.age
            profile.gender = user.gender
            profile.online = user.online
            profile.avatar = user.avatar
            profile.location = user.location
            profile.official = user.official
            profile.autoMatched = user.autoM
            profile.city = user.city
            profile.photos = user.photos
            profile.accountType = user.accountType

            profile.vip = user.isVip

            profile.interests = user.interests
            profile.career = user.career
            profile.education = user.education
            profile.hometown = user.hometown

            profile.lastOnlineTime = user.lastOnlineTime

            profile.type = user.relation

            profile.address = user.address
            profile.distance = user.distance

            profile.blocked = user.isBlock

            return profile
        }
    }
}
