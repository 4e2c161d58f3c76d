/*
 * Display model for one feed moment; ImageMoment and VideoMoment extend it and set kind.
 * fillFromMoment is the way in: the caller creates the subclass, then passes it with the query
 * Moment, a distance and a relation. It copies the fields, converts users with
 * FeedUser.fromQueryUser, and fills image URLs or video fields based on the runtime subclass. It
 * returns the same instance. Its lists are appended to and never cleared, so filling one instance
 * twice duplicates entries.
 */
package app.feed.model

import app.account.AccountManager
import app.bridge.Moment
import app.chat.binder.formatDistance
import app.data.model.ContentVisibility
import app.data.model.RelationState
import app.data.model.SenderType
import app.feed.upload.FeedTimeFormatter
import app.feed.action.FeedVideoHelper
import app.topic.model.TopicItem

/**
 * 一条用户在 feed 里发布的 moment 的展示模型。
 *
 * 母类，持有 ImageMoment / VideoMoment 共用的字段，包括图片 URL 列表；VideoMoment 另外承载视频信息
 */
open class FeedMoment {
    /** moment id */
    var momentId: String? = null

    /** 内容类型：1 图片，2 视频。 */
    var kind = 0
    /**
     * Stays null unless fillFromMoment finds a user fragment in the data.
     */
    var author: FeedUser? = null
    var latitude: Long? = null
    var longitude: Long? = null
    var distance: Double? = null
    /**
     * Derived from distance only inside fillFromMoment. Setting distance later does not refresh
     * it.
     */
    var distanceText: String = ""
    /**
     * Written only by setCoordinates, and only when both of its arguments are non-null.
     */
    var timeText: String = ""
    var text: String = ""
    var likeCount: Int = 0
    var relation: RelationState = RelationState.STRANGER
    var likedUsers: MutableList<FeedUser> = mutableListOf()
    var location: String = ""
    var rankStatus: ContentVisibility = ContentVisibility.PRIVATE
    var ownerRole: SenderType = SenderType.USER

    /**
     * 是否被点赞
     */
    var liked: Boolean = false

    /**
     * 话题
     */
    var topics: MutableList<TopicItem> = mutableListOf()
    /**
     * Returns topics[0], or null when the list is empty.
     */
    val firstTopic: TopicItem?
        get() = if (topics.size > 0) {
            topics[0]
        } else {
            null
        }

    var title: String = ""

    /** 中等质量的图片 URL。 */
    var mediumUrls: MutableList<String> = mutableListOf()

    /** 原图 URL。 */
    var originalUrls: MutableList<String> = mutableListOf()

    /**
     * Compares by Kotlin ==. A null author gives false unless the account id is also null.
     */
    fun isSelf(): Boolean = author?.userId == AccountManager.getInstance().userId

    fun setCoordinates(latitude: Long?, longitude: Long?) {
        this.latitude = latitude
        this.longitude = longitude
        // If either value is null, both are still stored, but the earlier timeText is kept.
        if (latitude != null && longitude != null) {
            timeText = FeedTimeFormatter.formatRelativeTime(latitude, longitude)
        }
    }

    companion object {
        /**
         * 从单条 moment `data` 填充一条 [FeedMoment]。
         */
        fun fillFromMoment(momentItem: FeedMoment, data: Moment, distance: Double?, relation: RelationState?): FeedMoment {
            momentItem.momentId = data.id()
            data.user?.fragments?.user?.let {
                momentItem.author = FeedUser.fromQueryUser(it)
            }
            // timeText is set only when both createTime and currentTime are present. They are
            // passed to setCoordinates in that order.
            val createTime = data.createTime
            if (createTime != null) {
                val created = createTime.toLong()
                val currentTime = data.currentTime
                if (currentTime != null) {
                    momentItem.setCoordinates(created, currentTime.toLong())
                }
            }
            momentItem.distance = distance
            // Computed right after distance is assigned, so the two agree.
            momentItem.distanceText = formatDistance(momentItem.distance)
            if (data.latestLikedUser != null) {
                for (likeUser in data.latestLikedUser) momentItem.likedUsers.add(FeedUser.fromQueryUser(likeUser.fragments.momentUser))
            }
            momentItem.text = data.text
            // A null likedCount becomes 0.
            momentItem.likeCount = if (data.likedCount != null) {
                data.likedCount
            } else {
                0
            } ?: 0
            // A null relation falls back to STRANGER, and the result is copied onto the author so
            // both agree.
            momentItem.relation = relation ?: RelationState.STRANGER
            if (momentItem.author != null) {
                momentItem.author!!.relation = momentItem.relation
            }
            // The branch follows the runtime type. A plain FeedMoment gets neither image nor video
            // fields.
            if (momentItem is ImageMoment) {
                // 图片类型
                if (data.album != null)
                    // Both lists are appended in pairs, so index i in each refers to the same
                    // album image.
                    for (image in data.album) {
                        momentItem.mediumUrls.add(image.mediumUrl)
                        momentItem.originalUrls.add(image.originalUrl)
                    }
            } else if (momentItem is VideoMoment) {
                // 视频类型
                momentItem.videoUrl = data.video?.videoUrl ?: ""
                momentItem.thumbUrl = data.video?.coverUrl ?: ""
                // Width and height stay 0 when there is no video, and that makes
                // VideoMoment.displayHeight return 0.
                momentItem.width = if (data.video != null) {
                    data.video.width.toFloat()
                } else {
                    0f
                }
                momentItem.height = if (data.video != null) {
                    data.video.height.toFloat()
                } else {
                    0f
                }
                momentItem.rotation =
                        if (data.video != null) data.video.duration else 0
                momentItem.coverUrl = data.video?.id ?: ""

                // 预加载视频
                FeedVideoHelper.preloadUrl(momentItem.videoUrl)
            }
            momentItem.location = data.warning ?: ""
            // A null liked becomes false, and a null authoredBy becomes USER on the next line.
            momentItem.liked = if (data.liked != null) data.liked else false
            momentItem.ownerRole = data.authoredBy ?: SenderType.USER
            momentItem.rankStatus = data.rankStatus

            if (data.topic() != null) {
                // Topics are appended in server order, so firstTopic returns the first topic the
                // server sent.
                for (momentTopic in data.topic()) {
                    momentItem.topics.add(TopicItem.fromMomentTopic(momentTopic.fragments.topic))
                }
            }
            momentItem.title = if (data.address != null) data.address else ""
            return momentItem
        }
    }
}
