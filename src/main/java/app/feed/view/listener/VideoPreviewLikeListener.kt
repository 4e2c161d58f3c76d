/*
 * Click handler for the video preview's like button. When the user's block-status map flags
 * blockLikeMoment, SystemPushDialogActivity is started with the block document's value instead.
 * Otherwise the like is toggled through LikeManager, the liked flag flips, and the icon and count
 * are refreshed.
 */
package app.feed.view.listener

import android.view.View
import app.account.AccountManager
import app.feed.like2.LikeManager
import app.report.BlockDocumentHolder
import com.zenrodor.colombo.feed.view.Activity.FeedVideoPreviewActivity
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class VideoPreviewLikeListener(val activity: FeedVideoPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AccountManager.getInstance().user?.blockStatusMap?.get("blockLikeMoment") == true) {
            // If the block document has no blockLikeMoment value, the check falls through and the
            // like goes ahead.
            BlockDocumentHolder.getInstance().blockDocument?.blockLikeMoment?.let {
                SystemPushDialogActivity.start(activity, it)
                return
            }
        }
        val feedId = activity.feedId
        val feed = FeedVideoPreviewActivity.getFeed(activity)
        if (feedId == null || feed == null) {
            return
        }
        LikeManager.toggleLike(feedId, !activity.liked, "video_play", activity.from, feed)
        activity.liked = !activity.liked

        FeedVideoPreviewActivity.refreshLikeView(activity)
        FeedVideoPreviewActivity.updateLikeCount(activity)
    }
}
