/*
 * Runs the confirm action, then dismisses only while the dialog's cancelable flag is true.
 */
package app.ui.dialog

import android.view.View

internal class ConfirmClickListener(private val dialog: CommonDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.confirmListener?.onAction()
        if (dialog.cancelable) {
            dialog.dismissSafely()
        }
    }
}
