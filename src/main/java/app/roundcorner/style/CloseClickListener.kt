/*
 * Click listener for the reason panel's cancel button; it closes the block dialog through
 * dismissSafely.
 */
package app.roundcorner.style

import android.view.View

class CloseClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.dismissSafely()
    }
}
