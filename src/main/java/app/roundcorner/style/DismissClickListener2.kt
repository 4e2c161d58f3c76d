/*
 * Closes the given FlashNotStartDialog on tap; VallaRiaDialogFragment attaches it to the dialog's
 * cancel text.
 */
package app.roundcorner.style

import android.view.View

class DismissClickListener2(private val dialog: VallaRiaDialogFragment.FlashNotStartDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
