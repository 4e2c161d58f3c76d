/*
 * Handles a tap on one image in a multi-image feed. It reads the layout's URL list and click
 * listener when tapped, logs the tap, caches the feed and opens the image preview at the tapped
 * index. It then sends an analytics event chosen by the item's cursor value.
 */
package app.feed.image

import android.app.Activity
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedAnalytics
import app.feed.cell.FeedLikeListener
import app.feed.like2.FeedCache
import app.log.ImLogger
import com.zenrodor.colombo.feed.view.FeedImagePreviewActivity
import app.util.StringUtils

class ImageClickHandler(
    private val feedLayout: ImageFeedLayout,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val urlList = feedLayout.mUrlList ?: return

        // A view can exist without a matching URL, e.g. the sixth view of an eight-slot layout
        // when only three URLs are set; such taps do nothing.
        if (index < 0 || index >= urlList.size) return

        // The stored listener must be a FeedLikeListener, because its item and holder supply the
        // feed and context. Any other ImageClickListener makes this cast throw.
        val listener = (feedLayout.clickListener ?: return) as FeedLikeListener
        val url = urlList[index]

        val message = "index:$index,url:$url"
        // A logging failure is caught and printed, so the preview still opens.
        try {
            ImLogger.log(
                "ImageFeedItemModel", "", "", 0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            println("logi:" + e.message)
        }

        FeedCache.cacheFeed(listener.item.feedData)
        // The row view's context must be an Activity; the cast throws otherwise.
        val context = listener.holder.itemView.context as Activity

        val feedData = listener.item.feedData
        val feedId = feedData.momentId
        val from = listener.item.cursor
        val topic = feedData.firstTopic
        // A feed with no first topic passes an empty topic name.
        FeedImagePreviewActivity.start(context, index, feedId, from, topic?.name ?: "")

        // The cursor selects the event. Topic and explore feeds log a click with their own page
        // name. Profile and detail pages go through logFeedPicClick. Any other value logs nothing.
        when (from) {
            "topic_feed" -> {
                val bundle = bundleOf(
                    "page" to "topic.detail",
                    "action" to "feed.pic"
                )
                FeedAnalytics.putFeedAttributes(feedData, bundle)
                Log.d(
                    "FirebaseLog",
                    "event:click params: $bundle"
                )
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
            }

            "feed_explore" -> {
                val bundle = bundleOf(
                    "page" to "explore.moments",
                    "action" to "feed.pic"
                )
                FeedAnalytics.putFeedAttributes(feedData, bundle)
                Log.d(
                    "FirebaseLog",
                    "event:click params: $bundle"
                )
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
            }

            "profile" -> {
                val author = feedData.author

                // On a profile page, the event is logged only when the author id is non-empty and
                // not the signed-in user's id, so taps on one's own pictures are not counted.
                if (!StringUtils.isEmpty(author?.userId) && author?.userId != AccountManager.getInstance().userId) { // 点击别人
                    FeedAnalytics.logFeedPicClick(feedData, "others.profile")
                }
            }

            "user_details" -> {
                FeedAnalytics.logFeedPicClick(feedData, "moments.detail")
            }

        }
    }

}
