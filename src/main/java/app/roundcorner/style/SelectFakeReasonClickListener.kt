/*
 * Selects the fake icon through selectReason and records fake as the reason.
 */
package app.roundcorner.style

import android.view.View

class SelectFakeReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.selectReason(holder.fakeIcon)
        holder.reason = "fake"
    }
}
