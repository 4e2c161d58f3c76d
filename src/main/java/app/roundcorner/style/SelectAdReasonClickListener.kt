/*
 * Selects the ad icon through selectReason and records ad as the reason.
 */
package app.roundcorner.style

import android.view.View

class SelectAdReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.selectReason(holder.adIcon)
        holder.reason = "ad"
    }
}
