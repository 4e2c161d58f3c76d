/*
 * Confirm action of the feed-removal dialog: it shows a short removal toast, sets FeedPublishModel
 * idle, passes -2 to onPublishResult, and records a click event under page notice.system.
 */
package app.feed.image

import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedPublishModel
import app.ui.dialog.CommonDialog
import app.util.LogHelper
import base.util.ToastUtils
import sg.olaa.chat.R

internal class FeedDeleteConfirmListener(
    private val owner: FeedRemoveClickListener,
) : CommonDialog.ActionListener {
    override fun onAction() {
        ToastUtils.show(
            owner.stateView.host.resources
                .getText(R.string.feed_remove_sucess),
            Toast.LENGTH_SHORT,
            false,
        )
        FeedPublishModel.idle = true
        FeedPublishModel.onPublishResult(-2)
        // The same bundle goes to both the local log line and the analytics event, so both carry
        // the same page value.
        val bundle = Bundle()
        bundle.putString("page", "notice.system")
        LogHelper.log(
            LogHelper.buildLog(bundle, "action", "feed.delete", "event:", "click"),
            " params: ",
            bundle,
            "FirebaseLog",
            null,
        )
        // When analytics is null, the ?. call skips the event without error.
        AnalyticsTracker.analytics?.logEvent("click", bundle)
    }
}
