/*
 * Closes the given fail dialog on any click, ignoring which view was clicked.
 */
package e.n.b.d.dialog

import android.view.View

class DismissClickListener(
    private val dialog: VallaRiaFailFragment.VallaRiaFailDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
