/*
 * Hides the paying progress view when run, reaching it through the observer's chain of owner
 * references up to the dialog.
 */
package app.flash.paydialog

import android.view.View
import android.widget.RelativeLayout
import app.res.R

class HidePayingViewFromCallbackRunnable(private val owner: PayResultObserver) : Runnable {
    override fun run() {
        owner.owner.owner.owner.findViewById<RelativeLayout>(R.id.paying_view)!!.visibility =
            View.GONE
    }
}
