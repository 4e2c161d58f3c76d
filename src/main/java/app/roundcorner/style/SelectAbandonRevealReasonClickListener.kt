/*
 * Selects the abandon-reveal icon through selectReason and records abandon_reveal as the dialog's
 * reason.
 */
package app.roundcorner.style

import android.view.View

class SelectAbandonRevealReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.selectReason(holder.revealIcon)
        holder.reason = "abandon_reveal"
    }
}
