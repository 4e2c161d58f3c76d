/*
 * Dialog action that clears the given view's selected state; a null view is skipped.
 */
package app.blocklist

import android.view.View
import app.ui.dialog.CommonDialog

class DeselectViewRunnable(private val view: View?):CommonDialog.ActionListener {
    override fun onAction() {
        view?.isSelected = false
    }
}
