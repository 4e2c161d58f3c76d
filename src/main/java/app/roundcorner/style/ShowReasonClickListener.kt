/*
 * Hides the tip panel, shows the reason panel, and then plays the entrance animation, which reads
 * the heights of both panels.
 */
package app.roundcorner.style

import android.view.View

class ShowReasonClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.tipRoot?.visibility = View.GONE
        holder.reasonRoot?.visibility = View.VISIBLE
        holder.playEntranceAnimation()
    }
}
