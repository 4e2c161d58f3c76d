/*
 * Handles the result of a like request. Success logs, marks a like as in progress, and posts an
 * enabled TextToggle with the feed id on the default EventBus. It then builds a Bundle and sends a
 * Firebase "click" event with action feed.like. Failure logs and clears LikeManager's current like
 * id only if that id still equals this feed's id.
 */
package app.feed.like2

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedMoment
import app.feed.model2.TextToggle
import app.graphql.LikeByTypeMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import org.greenrobot.eventbus.EventBus

class LikeCallback(
    private val feedId: String,
    private val feed: FeedMoment,
    private val showPage: String,
    private val from: String
) : ApiCallback<LikeByTypeMutation.LikeByTypeData>() {
    override fun onSuccess(data: LikeByTypeMutation.LikeByTypeData) {
        try {
            ImLogger.e(
                "LikeFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "like onResponse"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        LikeManager.setLikeInProgress(true)
        val textToggle = TextToggle()
        textToggle.text = feedId
        textToggle.enabled = true
        EventBus.getDefault().post(textToggle)
        val logMessage = "logFeedLikeClick:$showPage"
        try {
            ImLogger.i(
                "FeedDataAnalyzeHelper", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        //埋点
        val params = Bundle()
        // Maps the page where the like happened to an analytics page name, so "topic_feed" gives
        // "topic.detail". A showPage not listed here sets no "page" key.
        when (showPage) {
            "video_play" -> params.putString("page", "video.detail")
            "user_details" -> params.putString("page", "moments.detail")
            "topic_feed" -> params.putString("page", "topic.detail")
            "profile" -> {
                // On a profile page the name is "me.profile" when the feed author's user id equals
                // the logged-in account's id, and "others.profile" otherwise.
                params.putString(
                    "page",
                    if (feed.author?.userId == AccountManager.getInstance().userId) "me.profile" else "others.profile"
                )
            }

            "feed_pic" -> params.putString("page", "pic.detail")
            "feed_explore" -> params.putString("page", "explore.moments")
        }
        // The referring screen uses the same mapping as the page except for "video_play", which
        // has no entry here, so it sets no "refer" key.
        when (from) {
            "user_details" -> params.putString("refer", "moments.detail")
            "topic_feed" -> params.putString("refer", "topic.detail")
            "profile" -> {
                params.putString(
                    "refer",
                    if (feed.author?.userId == AccountManager.getInstance().userId) "me.profile" else "others.profile"
                )
            }

            "feed_pic" -> params.putString("refer", "pic.detail")
            "feed_explore" -> params.putString("refer", "explore.moments")
        }
        params.putString("action", "feed.like")
        FeedAnalytics.putFeedAttributes(feed, params)
        Log.d("FirebaseLog", "event:click params: $params", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "like errorCode:$errorCode,message:$message"
        try {
            ImLogger.e(
                "LikeFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        // A later like on another feed may have replaced currentLikeId in the meantime. This check
        // keeps the failure from clearing that newer id.
        if (LikeManager.getCurrentLikeId() == feedId) {
            LikeManager.clearLikeId()
        }
    }
}
