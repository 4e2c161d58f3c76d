/*
 * Click handler on the publish fail state that asks before removing the feed: it builds a
 * CommonDialog whose cancel button does nothing and whose confirm button runs
 * FeedDeleteConfirmListener, then shows it through LogHelper.
 */
package app.feed.image

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.CommonDialog
import app.util.LogHelper
import common.ui.UIUtils
import com.zenrodor.colombo.feed.view.PublishFeedStateView
import sg.olaa.chat.R

internal class FeedRemoveClickListener(
    internal val stateView: PublishFeedStateView.FailState,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog =
            CommonDialog.newInstance().apply {
                titleText = UIUtils.getString(R.string.word_tip)
                contentText = stateView.host.resources.getString(R.string.has_remove_feed)
                cancelText = UIUtils.getString(R.string.tip_upload_photo_back)
                cancelListener = NoOpConfirmListener()
                confirmText = UIUtils.getString(R.string.tip_upload_photo_sure)
                // This listener is passed in so the confirm action can reach stateView and its
                // host's resources.
                confirmListener = FeedDeleteConfirmListener(this@FeedRemoveClickListener)
                cancelOnTouchOutsideFlag = true
                cancelOnTouchOutside = false
            }
        // The cast requires the host view's context to be a FragmentActivity; any other context
        // throws ClassCastException.
        LogHelper.showDialog(
            stateView.host.context as
                FragmentActivity,
            "(context as FragmentActi\u2026y).supportFragmentManager",
            dialog,
            "",
        )
    }
}
