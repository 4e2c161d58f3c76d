/*
 * Runs once the user confirms deleting a feed. It first logs a click event whose page depends on
 * where the delete was opened, then sends a delete mutation for the feed through the shared Apollo
 * client. The source and the feed come from the FeedDeleteClickListener that built the dialog. The
 * mutation's result goes to DeleteFeedCallback.
 */
package app.feed.image

import android.os.Looper
import android.os.Process
import app.analytics.AnalyticsTracker
import app.feed.like2.DeleteFeedCallback
import app.feed.upload.FeedAnalytics
import app.data.model.ContentType
import app.graphql.DeletePostMutation
import app.log.ImLogger
import app.ui.dialog.CommonDialog
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.cache.CacheHeaders
import com.galravan.mdlog.MDLog
import common.thread.BackgroundExecutor
import app.util.LogHelper
import e.n.c.network.ApolloClientUtils

class FeedDeleteConfirmListener2(private val owner: FeedDeleteClickListener) : CommonDialog.ActionListener {

    override fun onAction() {
        // Only these three sources produce an analytics event; any other source goes straight on
        // to the deletion.
        if (owner.source == "profile") {
            val bundle = LogHelper.bundleOf("page", "me.profile", "action", "feed.delete")
            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(owner.feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        } else if (owner.source == "feed_explore") {
            val bundle = LogHelper.bundleOf("page", "explore.moments", "action", "feed.delete")
            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(owner.feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        } else if (owner.source == "topic_feed") {
            val bundle = LogHelper.bundleOf("page", "topic.detail", "action", "feed.delete")
            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(owner.feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        }

        // A feed without an id cannot be deleted, so the method stops here, after any analytics
        // event has already been sent.
        val feedId = owner.feed.momentId ?: return
        val msg = LogHelper.concat("deleteFeed id", feedId)
        // Failures of this diagnostic log are caught so that they cannot stop the mutation below.
        try {
            ImLogger.e("DeleteFeedModel", "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), msg)
        } catch (e: Exception) {
            LogHelper.logError(e, LogHelper.concat("loge:"))
        }

        // The request carries no cache headers, and its callback is dispatched through the
        // executor from BackgroundExecutor.get().
        ApolloClientUtils.instance
            .apolloClient.mutate<DeletePostMutation.Data>(DeletePostMutation.builder().id(feedId).deleteType(ContentType.MOMENT).build())
            .cacheHeaders(CacheHeaders.NONE)
            .enqueue(ApolloCallback(DeleteFeedCallback(feedId), BackgroundExecutor.get()))
    }
}
