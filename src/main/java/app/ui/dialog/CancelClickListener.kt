/*
 * Runs the dialog's cancel action, if any, then always dismisses it.
 */
package app.ui.dialog

import android.view.View

internal class CancelClickListener(private val dialog: CommonDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.cancelListener?.onAction()
        dialog.dismissSafely()
    }
}
