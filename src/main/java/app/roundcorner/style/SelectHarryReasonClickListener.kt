/*
 * Selects the harry icon through selectReason and records harry as the dialog's reason.
 */
package app.roundcorner.style

import android.view.View

class SelectHarryReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.selectReason(holder.harryIcon)
        holder.reason = "harry"
    }
}
