/*
 * Hides the paying view, found by id under the owning screen's root view, when run as a Runnable.
 */
package app.flash.paydialog

import android.view.View
import android.widget.RelativeLayout
import app.res.PayIds

class HidePayingViewAction(val owner: PayingScreen<*>): Runnable{
    override fun run() {
        val payingView = owner.host.panel.holder.rootView.findViewById<RelativeLayout>(PayIds.paying_view)
        payingView.visibility = View.GONE
    }
}
