/*
 * Selects the abandon-chat icon through selectReason and records abandon_chat as the dialog's
 * reason.
 */
package app.roundcorner.style

import android.view.View

class SelectAbandonChatReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.selectReason(holder.chatIcon)
        holder.reason = "abandon_chat"
    }
}
