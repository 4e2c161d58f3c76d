/*
 * Routes a click to the dialog's onGo callback; when none is set, the click does nothing.
 */
package e.n.b.d.dialog

import android.view.View

class GoClickListener(private val dialog: ContactsApplyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onGo?.invoke(dialog)
    }
}
