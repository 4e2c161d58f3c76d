/*
 * Click handler that logs a feed-delete click and then hides the host's feed view, if there is
 * one.
 */
package app.roundcorner.style

import android.view.View

class HideLayoutClickListener(private val host: SayHiDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.logFeedDeleteClick()
        host.getFeedView()?.visibility = View.GONE
    }
}
