/*
 * Feed-side user model with two factories. fromQueryUser maps a query MomentUser, and fromUser
 * maps the framework User. Each call returns a new instance. avatar is lateinit, so reading it
 * before a factory or a direct assignment sets it throws UninitializedPropertyAccessException.
 * Fields a factory does not set keep their defaults.
 */
package app.feed.model

import app.bridge.MomentUser
import app.data.model.Gender
import app.data.model.RelationState
import app.data.model.ReviewState
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.User

class FeedUser {
    var location: String? = null
    var official: Boolean = false
    var vip = false
    var autoMatch = false
    var city: String? = null
    var accountType: ReviewState = ReviewState.NORMAL

    /**
     * 是否是认证用户
     */
    var isVerified = false

    var userId=""
    var nickname=""
    lateinit var avatar:String
    /**
     * Nullable with a default of 0. Both factories overwrite it, and either may store null.
     */
    var age: Int? = 0
    var gender=User.Gender.UNKNOWN
    var isOnline=false
    /**
     * Only fromUser sets distance. fromQueryUser leaves it null.
     */
    var distance:Double?=null
    /**
     * fromQueryUser leaves this as STRANGER. FeedMoment.fillFromMoment then copies the moment's
     * relation onto its author.
     */
    var relation= RelationState.STRANGER

    companion object {
        fun fromQueryUser(queryUser: MomentUser): FeedUser {
            val feedUser = FeedUser()
            feedUser.userId = queryUser.id
            feedUser.nickname = queryUser.nickname
            feedUser.age = queryUser.age
            // The query gender is compared by identity. FEMALE and MALE map across, and anything
            // else, null included, becomes UNKNOWN.
            when {
                queryUser.gender === Gender.FEMALE -> {
                    feedUser.gender = User.Gender.FEMALE
                }
                queryUser.gender === Gender.MALE -> {
                    feedUser.gender = User.Gender.MALE
                }
                else -> {
                    feedUser.gender = User.Gender.UNKNOWN
                }
            }
            feedUser.isOnline = queryUser.online
            feedUser.avatar = queryUser.avatar
            // 相册只做转换，结果不保存
            val photoList: MutableList<Image> =
                    if (queryUser.album == null || queryUser.album.isEmpty()) {
                        mutableListOf()
                    } else {
                        queryUser.album?.map{
                            Image().apply {
                                id=it.id
                                middleUrl=it.mediumUrl
                                thumbnail=it.thumbnailUrl
                                facecropUrl=it.facecropUrl
                                originUrl=it.originalUrl
                            }
                        }?.toMutableList()?:mutableListOf()

                    }
            feedUser.location = queryUser.location
            feedUser.official = queryUser.official
            feedUser.autoMatch = queryUser.claw
            feedUser.city = queryUser.city
            feedUser.accountType = queryUser.accountType
            feedUser.vip = queryUser.vip
            feedUser.isVerified = if (queryUser.blackStatus != null) {
                queryUser.blackStatus as Boolean
            } else false
            return feedUser
        }

        /**
         * Unlike fromQueryUser, this also copies distance and relation. isVerified keeps its false
         * default here.
         */
        fun fromUser(user: User): FeedUser {
            val feedUser = FeedUser()
            feedUser.userId = user.id
            feedUser.nickname = user.username
            feedUser.avatar = user.avatar
            feedUser.age = user.age
            feedUser.gender = user.gender
            feedUser.isOnline = user.online
            feedUser.distance = user.distance
            feedUser.relation = user.relation
            feedUser.location = user.location
            feedUser.official = user.official
            feedUser.autoMatch= user.autoM
            feedUser.city = user.city
            feedUser.vip = user.isVip
            feedUser.accountType = user.accountType
            user.photos

            return feedUser
        }
    }
}
