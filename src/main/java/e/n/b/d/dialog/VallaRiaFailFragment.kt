/*
 * Wraps a small failure dialog in a BaseDialog fragment. onCreateDialog builds the inner dialog,
 * whose onCreate sets the layout, makes one view close the dialog on click through
 * DismissClickListener, and rounds the root view's corners.
 */
package e.n.b.d.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.dialog.BaseDialog
import c.A.N
import sg.olaa.chat.R
import unnamed.ViewUtils

class VallaRiaFailFragment : BaseDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // created.
        return VallaRiaFailDialog(activity!!)
    }

    /**
     * Declared inner, so each dialog holds a reference to the fragment that created it.
     */
    inner class VallaRiaFailDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_flash_chat_fail)
            findViewById<View>(R.id.olaaTextView12)!!.setOnClickListener(DismissClickListener(this))
            ViewUtils.setCornerRadius(findViewById<View>(R.id.root_view)!!, N.a(10f).toFloat())
        }
    }
}
