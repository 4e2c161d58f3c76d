/*
 * Handles the report entry of a feed's more-actions popup. It logs a click event whose page and
 * action_source depend on source and fromPage, opens ReportActivity for the feed when it can, and
 * closes the popup.
 */
package app.feed.image

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedMoment
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.im.view.ReportActivity
import app.util.LogHelper

class FeedReportClickListener(
    private val holder: FeedMorePopup,
    private val feed: FeedMoment,
    private val source: String,
    private val fromPage: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Either value being profile takes precedence over the other checks, so it is logged as
        // others.profile even when fromPage is feed_explore.
        if (source == "profile" || fromPage == "profile") {
            val bundle = LogHelper.bundleOf("page", "others.profile", "action", "feed.report")
            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        } else if (source == "topic_feed") {
            val bundle = LogHelper.bundleOf("page", "topic.detail", "action", "feed.report")
            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        } else {
            // All remaining sources are logged on explore.moments; action_source is feed for
            // feed_explore, detail for user_details opened from feed_explore, and absent
            // otherwise.
            val bundle = LogHelper.bundleOf("page", "explore.moments", "action", "feed.report")
            if (source == "feed_explore") {
                bundle.putString("action_source", "feed")
            } else if (source == "user_details" && fromPage == "feed_explore") {
                bundle.putString("action_source", "detail")
            }

            MDLog.e(
                "FirebaseLog",
                LogHelper.concat(FeedAnalytics.prefix(feed, bundle, "event:", "click"), " params: ", bundle)
            )
            AnalyticsTracker.analytics
                ?.logEvent("click", bundle)
        }

        // The report screen opens only when the feed has an id and the popup's context is a
        // FragmentActivity; the popup is dismissed in every case.
        val feedId = feed.momentId
        if (feedId != null) {
            val ctx = holder.context
            if (ctx is FragmentActivity) {
                ReportActivity.startReport(ctx, feedId, "MOMENT", true, "feed")
            }
        }

        holder.popupWindow?.dismiss()
    }
}
