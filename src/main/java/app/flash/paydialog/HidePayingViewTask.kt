/*
 * Runnable that finds the paying RelativeLayout under the owner screen's root view and sets it to
 * GONE, removing it from layout.
 */
package app.flash.paydialog

import android.view.View
import android.widget.RelativeLayout
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds

class HidePayingViewTask(val owner: PayingScreen<*>, result: ExecuteResult<PayCommodity>): Runnable{
    override fun run() {
        val payingView = owner.host.panel.holder.rootView.findViewById<RelativeLayout>(PayIds.paying_view)
        payingView.visibility = View.GONE
    }
}
