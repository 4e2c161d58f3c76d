/*
 * Flat holder of the user fields the greet flow reads, filled by one of three factories from
 * FeedUser, User or UserProfile. Each factory creates a fresh item and sets all fourteen fields,
 * so no field keeps its default. Source names differ: for example, relation comes from
 * UserProfile.type, and autoMessage comes from autoMatch, autoM or autoMatched.
 */
package app.chat.binder

import app.feed.model.FeedUser
import app.model.UserProfile
import app.data.model.RelationState
import com.zenrodor.framework.domain.User

/**
 * A bare FeedUserItem() keeps the defaults: empty id and name, unknown gender, relation STRANGER
 * and not blocked.
 */
class FeedUserItem() {
    /**
     * FeedGreetTask and GreetFlowTask pass this id to chat start, greeting lookup and session
     * checks.
     */
    var userId: String = ""
    var username: String = ""
    var avatar: String = ""
    /**
     * Nullable, yet it defaults to 0 rather than null.
     */
    var age: Int? = 0
    var gender: User.Gender = User.Gender.UNKNOWN
    var online: Boolean = false
    var distance: Double? = null
    /**
     * Selects the greet branch: STRANGER never goes straight to chat, while GREET and GREETED_BY
     * lead to greeting checks.
     */
    var relation: RelationState = RelationState.STRANGER
    var location: String? = null
    var official: Boolean = false
    var autoMessage: Boolean = false
    var city: String? = null
    var vip: Boolean = false
    /**
     * When true, FeedGreetTask stops after a toast, before any other check.
     */
    var blocked: Boolean = false

    companion object {
        fun ofFeedUser(feed: FeedUser): FeedUserItem {
            val user= FeedUserItem()
            user.userId = feed.userId
            user.username = feed.nickname
            user.avatar = feed.avatar
            user.age = feed.age
            user.gender = feed.gender
            user.online = feed.isOnline
            user.distance = feed.distance
            user.relation = feed.relation
            user.location = feed.location
            user.official = feed.official
            user.autoMessage = feed.autoMatch
            user.city = feed.city
            user.vip = feed.vip
            user.blocked = feed.isVerified
            return user
        }
        fun ofUser(feed: User): FeedUserItem {
            val user= FeedUserItem()
            user.userId = feed.id
            user.username = feed.username
            user.avatar = feed.avatar
            user.age = feed.age
            user.gender = feed.gender
            user.online = feed.online
            user.distance = feed.distance
            user.relation = feed.relation
            user.location = feed.location
            user.official = feed.official
            user.autoMessage = feed.autoM
            user.city = feed.city
            user.vip = feed.isVip
            user.blocked = feed.isBlock
            return user
        }
        fun ofProfile(feed: UserProfile): FeedUserItem {
            val user= FeedUserItem()
            user.userId = feed.id
            user.username = feed.nickname
            user.avatar = feed.avatar
            user.age = feed.age
            user.gender = feed.gender
            user.online = feed.online
            user.distance = feed.distance
            user.relation = feed.type
            user.location = feed.location
            user.official = feed.official
            user.autoMessage = feed.autoMatched
            user.city = feed.city
            user.vip = feed.vip
            user.blocked = feed.blocked
            return user
        }
    }


}
