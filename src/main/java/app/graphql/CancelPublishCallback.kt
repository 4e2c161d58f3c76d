package app.graphql

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.FeedPublishActivity

/**
 * "Abandon post" in the leave dialog: the screen closes and the draft is dropped.
 */
class CancelPublishCallback(private val activity: FeedPublishActivity) : CommonDialog.ActionListener {
    override fun onAction() {
        activity.finish()
    }
}
