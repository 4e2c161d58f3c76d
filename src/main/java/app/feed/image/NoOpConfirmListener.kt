/*
 * Dialog action with an empty onAction; FeedRemoveClickListener uses it for cancel.
 */
package app.feed.image

import app.ui.dialog.CommonDialog

internal class NoOpConfirmListener : CommonDialog.ActionListener {
    override fun onAction() {
        // NoOp
    }
}
