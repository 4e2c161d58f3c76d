/*
 * Builds analytics parameter bundles for feed moments and their authors, and sends them as the
 * named events "pv", "play", "show" and "click" through AnalyticsTracker.analytics. The
 * putFeedAuthorAttributes overloads and putFeedAttributes write string values into a Bundle the
 * caller passes in. Each log method makes a new Bundle, adds page and action keys, calls those
 * fillers, writes the bundle to MDLog and then sends it. Because Bundle keeps only the last value
 * put under a key, the order of these puts decides what is sent. When AnalyticsTracker.analytics
 * is null the event is not sent, but the MDLog line is still written.
 */
package app.feed.upload

import android.os.Bundle
import androidx.core.os.bundleOf
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.data.model.ContentVisibility
import app.data.model.SenderType
import app.feed.model.FeedMoment
import app.feed.model.VideoMoment
import app.user.model.UserInfo
import com.galravan.mdlog.MDLog
import app.util.StringUtils

object FeedAnalytics {

    private const val TAG = "FirebaseLog"

    /**
     * Writes the author's fields as strings. With a null author, item_id, item_gender, item_age
     * and item_score are stored as null values, while is_online and is_vip become "0". The
     * distance key is added only for a non-null distance, so it is missing rather than null when
     * distance is unknown.
     */
    fun putFeedAuthorAttributes(
        bundle: Bundle,
        author: UserInfo?,
        distance: Double?
    ) {
        bundle.putString("item_id", author?.userId)
        bundle.putString("item_gender", author?.gender?.toString())
        bundle.putString("is_online", if (author?.online == true) "1" else "0")
        if (distance != null) {
            bundle.putString("distance", distance.toString())
        }
        bundle.putString("fresh", if (author?.fresh == true) "0" else "1")
        bundle.putString("item_age", author?.age?.toString())
        bundle.putString("item_score", author?.accountType?.code)
        // active_time is the device clock in milliseconds when this call runs. It is not read from
        // the author.
        bundle.putString("active_time", System.currentTimeMillis().toString())
        bundle.putString("is_vip", if (author?.vip == true) "1" else "0")
    }

    /** The same keys for a chat partner, who carries no fresh flag or account type. */
    fun putFeedAuthorAttributes(
        bundle: Bundle,
        author: app.chat.model.UserInfo?,
        distance: Double?
    ) {
        bundle.putString("item_id", author?.uid)
        bundle.putString("item_gender", author?.gender?.toString())
        bundle.putString("is_online", if (author?.online == true) "1" else "0")
        if (distance != null) {
            bundle.putString("distance", distance.toString())
        }
        bundle.putString("fresh", "1")
        bundle.putString("item_age", author?.age?.toString())
        // This overload never puts item_score, so bundles built from a chat partner lack that key
        // entirely.
        bundle.putString("active_time", System.currentTimeMillis().toString())
        bundle.putString("is_vip", if (author?.vip == true) "1" else "0")
    }

    /**
     * Same keys as the UserInfo overload, but the values come from FeedUser's isOnline and
     * autoMatch properties.
     */
    fun putFeedAuthorAttributes(
        bundle: Bundle,
        author: app.feed.model.FeedUser?,
        distance: Double?
    ) {
        bundle.putString("item_id", author?.userId)
        bundle.putString("item_gender", author?.gender?.toString())
        bundle.putString("is_online", if (author?.isOnline == true) "1" else "0")
        if (distance != null) {
            bundle.putString("distance", distance.toString())
        }
        bundle.putString("fresh", if (author?.autoMatch == true) "0" else "1")
        bundle.putString("item_age", author?.age?.toString())
        bundle.putString("item_score", author?.accountType?.code)
        bundle.putString("active_time", System.currentTimeMillis().toString())
        bundle.putString("is_vip", if (author?.vip == true) "1" else "0")
    }

    /**
     * Writes the author keys the same way as the FeedUser overload, using feed.author and
     * feed.distance, and then adds keys describing the moment itself. It never writes "page" or
     * "action", so callers can set those before or after calling it.
     */
    fun putFeedAttributes(
        feed: FeedMoment,
        bundle: Bundle
    ) {
        val author = feed.author
        bundle.putString("item_id", author?.userId)
        bundle.putString("item_gender", author?.gender?.toString())
        bundle.putString("is_online", if (author?.isOnline == true) "1" else "0")
        feed.distance?.let {
            bundle.putString("distance", it.toString())
        }
        bundle.putString("fresh", if (author?.autoMatch == true) "0" else "1")
        bundle.putString("item_age", author?.age?.toString())
        bundle.putString("item_score", author?.accountType?.code)
        bundle.putString("active_time", System.currentTimeMillis().toString())
        bundle.putString("publish_time", feed.latitude.toString())

        bundle.putString("is_vip", if (author?.vip == true) "1" else "0")

        // Kind 2 gives "video", and kind 1 gives "pic" or "pic_text" depending on the text. For
        // example, kind 1 with text "hi" gives "pic_text". Any other kind writes no item_type key.
        when (feed.kind) {
            2 -> bundle.putString("item_type", "video")
            1 -> if (StringUtils.isEmpty(feed.text)) {
                bundle.putString("item_type", "pic")
            } else {
                bundle.putString("item_type", "pic_text")
            }
        }

        // Counts the entries in mediumUrls, so a moment with no media sends "0".
        bundle.putString("pic_num", feed.mediumUrls.size.toString())
        // USER maps to "user" and ROBOT maps to "spider". Every other owner role, including null,
        // maps to "other".
        when (feed.ownerRole) {
            SenderType.USER -> bundle.putString("feed_source", "user")
            SenderType.ROBOT -> bundle.putString("feed_source", "spider")
            else -> bundle.putString("feed_source", "other")
        }

        bundle.putString("feed_id", feed.momentId)

        // Each of the four known visibilities has its own label. Any other value, including null,
        // is sent as "unknown".
        when (feed.rankStatus) {
            ContentVisibility.PRIVATE -> bundle.putString("feed_score", "forme")
            ContentVisibility.VIOLATION -> bundle.putString("feed_score", "violate")
            ContentVisibility.HOT -> bundle.putString("feed_score", "hot")
            ContentVisibility.NORMAL -> bundle.putString("feed_score", "normal")
            else -> bundle.putString("feed_score", "unknown")
        }

        // The topic key is added only when the first topic has a non-empty name. Otherwise
        // tpc_name is left out.
        var topic = feed.firstTopic?.name
        if (!StringUtils.isEmpty(topic)) {
            bundle.putString("tpc_name", topic)
        }
        // Sends feed.title under the key location_olaa.
        bundle.putString("location_olaa", feed.title)
    }

    /**
     * Puts the feed's attributes into the bundle and returns the event's log prefix.
     */
    fun prefix(feed: FeedMoment, bundle: Bundle, head: String, event: String): StringBuilder {
        putFeedAttributes(feed, bundle)
        return StringBuilder(head).append(event)
    }

    /**
     * Both switches map screen names with the same table: showPager sets "page" and from sets
     * "refer". Unknown names become "other". Only the "profile" case reads AccountManager. An
     * empty uid, or one equal to the signed-in user's id, counts as the user's own profile. For
     * example, from "profile" with uid "" gives refer "me.profile".
     */
    fun putPageAndRefer(params: Bundle, showPager: String, from: String, uid: String) {
        when (showPager) {
            "feed_like" -> params.putString("page", "me.like")
            "video_play" -> params.putString("page", "video.detail")
            "user_details" -> params.putString("page", "moments.detail")
            "topic_feed" -> params.putString("page", "topic.detail")
            "profile" -> {
                if (StringUtils.isEmpty(uid) || uid == AccountManager.getInstance().userId) {
                    //我的主页
                    params.putString("page", "me.profile")
                } else {
                    //TA的主页
                    params.putString("page", "others.profile")
                }
            }
            "feed_explore" -> params.putString("page", "explore.moments")
            else -> params.putString("page", "other")
        }

        when (from) {
            "feed_like" -> params.putString("refer", "me.like")
            "video_play" -> params.putString("refer", "video.detail")
            "user_details" -> params.putString("refer", "moments.detail")
            "topic_feed" -> params.putString("refer", "topic.detail")
            "profile" -> {
                if (StringUtils.isEmpty(uid) || uid == AccountManager.getInstance().userId) {
                    //我的主页
                    params.putString("refer", "me.profile")
                } else {
                    //TA的主页
                    params.putString("refer", "others.profile")
                }
            }
            "feed_explore" -> params.putString("refer", "explore.moments")
            else -> params.putString("refer", "other")
        }

    }

    fun logMomentDetailView(feed: FeedMoment) {
        val params = Bundle()
        // "page" is set first, and putFeedAttributes does not overwrite it, because that method
        // writes no "page" key.
        params.putString("page", "moments.detail")
        putFeedAttributes(feed, params)
        // The whole bundle, including the author's id and age, goes through MDLog's error level
        // under TAG before it is sent.
        MDLog.e(TAG, "event:pv params: " + params, null)
        AnalyticsTracker.analytics
            ?.logEvent("pv", params)
    }

    /**
     * 视频播放
     * page   所在页面
     * refer  上一个页面
     * action video.play
     */
    fun logVideoPlay(
        feed: FeedMoment,
        from: String,
        showPager: String,
        autoPlay: Boolean,
        playID: String,
        uid: String
    ) {
        // page and refer come from the screen names, action is fixed, and putFeedAttributes then
        // adds the author and moment keys.
        val params = Bundle()
        putPageAndRefer(params, showPager, from, uid)
        params.putString("action", "video.play")
        putFeedAttributes(feed, params)

        //视频类动弹
        if (feed is VideoMoment) {
            params.putString("video_id", feed.coverUrl)
            params.putString("video_duration", feed.rotation.toString())
            params.putString("play_id", playID)
            params.putString("auto_play", if (autoPlay) "0" else "1")
        }

        // play_tag "begin" marks this event as the start of a playback.
        params.putString("play_tag", "begin")
        putPageAndRefer(params, showPager, from, uid)
        MDLog.e(TAG, "event:play params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("play", params)
    }

    /**
     * 查看点赞列表
     * page   moments.detail
     * action like.list
     */
    fun logLikeListView(feed: FeedMoment) {
        // bundleOf fixes page and action first. putFeedAttributes only adds author and moment
        // keys, so those two keys survive.
        val params = bundleOf(
            "page" to "moments.detail",
            "action" to "like.list"
        )
        putFeedAttributes(feed, params)
        MDLog.e(TAG, "event:show params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("show", params)
    }

    fun logFeedClick(feed: FeedMoment, showPager: String) {
        val params = bundleOf(
            "action" to "like.sayhi"
        )
        // Only these three screen names set "page". Any other showPager value sends the click with
        // no page key.
        when (showPager) {
            "feed_explore" -> params.putString("page", "explore.moments")
            "user_details" -> params.putString("page", "moments.detail")
            "topic_feed" -> params.putString("page", "topic.detail")
        }
        MDLog.e(TAG, "event:click params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("click", params)
    }

    /**
     * 打招呼
     * page   sayhi.chat
     * action  feed.detail 点击事件
     */
    fun logSayHiClick(author: app.chat.model.UserInfo?, distance: Double?) {
        // Because author is typed as the chat UserInfo, the call below uses the chat-partner
        // overload. That means no item_score is sent and fresh is always "1".
        val params = bundleOf(
            "page" to "sayhi.chat",
            "action" to "feed.detail"
        )
        putFeedAuthorAttributes(params, author, distance)
        MDLog.e(TAG, "event:click params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("click", params)
    }

    /**
     * 动弹流空状态展现
     * page explore.moments
     * action  feed.empty
     */
    fun logFeedEmpty(succ: Boolean  = false) {
        val params = bundleOf(
            "page" to "explore.moments",
            "action" to "feed.empty",
            "status" to if (succ) "fail" else "suc"
        )
        MDLog.e(TAG, "event:show params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("show", params)
    }

    /**
     * 动弹图片点击
     * action feed.pic 点击事件
     */
    fun logFeedPicClick(moment: FeedMoment, showPager: String) {
        // showPager is sent unchanged as "page". It is not mapped through the putPageAndRefer
        // table, so the raw screen name reaches the event.
        val params = bundleOf(
            "page" to showPager,
            "action" to "feed.pic"
        )
        putFeedAttributes(moment, params)
        MDLog.e(TAG, "event:click params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("click", params)
    }
}
