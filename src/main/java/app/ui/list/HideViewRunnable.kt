/*
 * Runnable that hides the given view when run; the view must be non-null.
 */
package app.ui.list

import android.view.View

class HideViewRunnable(private val view: View?) : Runnable {
    override fun run() {
        view!!.visibility = View.GONE
    }
}
