/*
 * Keeps process-wide like state in a singleton and sends like or cancel-like mutations for content
 * of type MOMENT. toggleLike chooses the mutation by isLiking and records the id: currentLikeId
 * for a like, the likedIds set for a cancel. It then hands the response to LikeCallback or
 * CancelLikeCallback, which call back into setLikeInProgress and clearLikeId. shouldHandleClick is
 * a separate click debounce that callers can check before toggling.
 */
package app.feed.like2

import android.os.Looper
import android.os.Process
import common.thread.BackgroundExecutor
import app.data.model.ContentType
import app.feed.model.FeedMoment
import app.graphql.CancelLikeMutation
import app.graphql.LikeByTypeMutation
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import c.A.N
import e.b.a.c.a_2
import e.b.a.h_2

object LikeManager {
    /**
     * An empty string means no like is pending. toggleLike sets it when liking, and clearLikeId
     * resets it.
     */
    private var currentLikeId: String = ""
    private var lastClickTime: Long = 0

    // Ids whose like was cancelled
    private var likedIds: MutableSet<String> = mutableSetOf()
    private var likeInProgress: Boolean = false

    @JvmStatic
    fun getCurrentLikeId(): String = currentLikeId

    @JvmStatic
    fun getLastLikeId(): String = currentLikeId

    @JvmStatic
    fun isLikeInProgress(): Boolean = likeInProgress

    @JvmStatic
    fun setLikeInProgress(progress: Boolean) {
        likeInProgress = progress
    }

    @JvmStatic
    fun toggleLike(
        feedId: String,
        isLiking: Boolean,
        showPage: String,
        from: String,
        feedData: FeedMoment
    ) {
        if (isLiking) {
            // Recorded before the request is sent, so a failing LikeCallback can compare it
            // against its own id.
            currentLikeId = feedId
            val logMessage = "like id:$feedId"
            try {
                ImLogger.e(
                    "LikeFeedModel", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
                )
            } catch (e: Exception) {
                println("loge:" + e.message)
            }
            val apolloClient = ApolloClientUtils.getInstance().getApolloClient()
            val builder = LikeByTypeMutation.builder()
            builder.id = feedId
            builder.likeType(ContentType.MOMENT)
            N.a(builder.id, "id == null")
            // The callback gets the feed, the page and the source, so its success path can build
            // the analytics event.
            apolloClient.a<LikeByTypeMutation.LikeByTypeData>(LikeByTypeMutation(builder.id, builder.likeType))
                .a(a_2.a)
                .a(
                    h_2(
                        LikeCallback(
                            feedId,
                            feedData,
                            showPage,
                            from
                        ), BackgroundExecutor.getExecutor()
                    )
                )
        } else {
            // Added before the cancel request is sent and not removed anywhere in this object, so
            // the id stays in the set even if the request fails.
            likedIds.add(feedId)
            val logMessage = "cancelLike id:" + feedId
            try {
                ImLogger.e(
                    "LikeFeedModel", "", "", 0, Process.myPid(),
                    Thread.currentThread().id, Looper.getMainLooper().thread.id, logMessage
                )
            } catch (e: Exception) {
                println("loge:" + e.message)
            }
            val apolloClient = ApolloClientUtils.getInstance().getApolloClient()
            val builder = CancelLikeMutation.builder()
            builder.id = feedId
            builder.likeType(ContentType.MOMENT)
            N.a(builder.id, "id == null")
            apolloClient.a<CancelLikeMutation.CancelLikeData>(CancelLikeMutation(builder.id, builder.likeType))
                .a(a_2.a)
                .a(h_2(CancelLikeCallback(feedId), BackgroundExecutor.getExecutor()))
        }
    }

    // Accepts a click only if more than 500 ms passed since the last accepted one
    @JvmStatic
    fun shouldHandleClick(currentTime: Long): Boolean {
        // Example: if the last accepted click was at 1000, a click at 1400 is rejected and
        // lastClickTime stays 1000. A click at 1501 is accepted and becomes the new reference.
        // Clicks exactly 500 ms apart are rejected.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            return true
        }
        return false
    }

    @JvmStatic
    fun isLiked(feedId: String): Boolean {
        return likedIds.contains(feedId)
    }

    @JvmStatic
    fun clearLikeId() {
        try {
            ImLogger.e(
                "LikeFeedModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "cleanLikeId"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        currentLikeId = ""
    }
}
