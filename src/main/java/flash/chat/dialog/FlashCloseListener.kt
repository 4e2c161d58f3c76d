/*
 * Closes the info dialog through dismissSafely when the close view is clicked.
 */
package flash.chat.dialog

import android.view.View

class FlashCloseListener(private var dialog: VallaRiaInfoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismissSafely()
    }
}
