/*
 * Handles a tap on the like button in the image preview. A user blocked from liking sees the block
 * dialog; otherwise the like is toggled through LikeManager and the activity's flag, icon and
 * count are refreshed.
 */
package app.feed.image

import android.view.View
import app.account.AccountManager
import app.feed.like2.LikeManager
import app.report.BlockDocumentHolder
import com.zenrodor.colombo.feed.view.FeedImagePreviewActivity
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class LikeClickListener(private val activity: FeedImagePreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val blockStatusMap = AccountManager.getInstance().user?.blockStatusMap
        val blockEnable = blockStatusMap?.get("blockLikeMoment")
        // The dialog shows only if the block flag is true and a blockLikeMoment text exists. If
        // the document or the text is missing, the like still goes ahead.
        if (blockEnable == true) {
            val blockDocument = BlockDocumentHolder.getInstance().blockDocument
            if (blockDocument != null && blockDocument.blockLikeMoment != null) {
                SystemPushDialogActivity.start(activity, blockDocument.blockLikeMoment!!)
                return
            }
        }
        // Without a feed id or feed, the tap is ignored and nothing changes.
        val feedId = activity.feedId ?: return
        val feed = activity.feed ?: return
        LikeManager.toggleLike(feedId, !activity.liked, "feed_pic", activity.from, feed)
        // The request was sent with the negated flag, so flipping it now makes the screen match
        // the state just requested, e.g. liked false sends true and then shows liked.
        activity.liked = !activity.liked
        activity.refreshLikeState()
        activity.updateLikeCount()
    }

}
