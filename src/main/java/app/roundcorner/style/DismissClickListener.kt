/*
 * Click listener for the tip panel's cancel button; it closes the block dialog.
 */
package app.roundcorner.style

import android.view.View

class DismissClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.dismissSafely()
    }
}
