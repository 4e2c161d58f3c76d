/*
 * Routes a click to the dialog's onCancel callback; when none is set, the click does nothing.
 */
package e.n.b.d.dialog

import android.view.View

class CancelClickListener(private val dialog: ContactsApplyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onCancel?.invoke(dialog)
    }
}
