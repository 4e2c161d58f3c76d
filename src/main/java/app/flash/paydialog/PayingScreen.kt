/*
 * Observes the Google commodity query started by PayButtonClickListener2 and reaches the dialog
 * through that listener. A successful, purchased result is passed to the fragment's commodity data
 * and closes the dialog. A result that is no longer paying, or any result carrying a fail message,
 * posts a task onto the paying view.
 */
package app.flash.paydialog

import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds

class PayingScreen<T>(val listener: PayButtonClickListener2) : Observer<ExecuteResult<PayCommodity>> {
    override fun onChanged(t: ExecuteResult<PayCommodity>) {
        if (t.succeeded) {
            val commity = t.result
            if (commity != null) {
                if (commity.purchased) {
                    listener.commodityObserver.dialog.fragment.getCommodityData()?.a(t)
                    //支付成功，关闭支付窗
                    listener.commodityObserver.dialog.dismiss()
                }
                // This check also runs after a purchase has dismissed the dialog; a result that is
                // still paying posts nothing.
                if (commity.isPaying == false) {
                    listener.commodityObserver.dialog.findViewById<RelativeLayout>(PayIds.paying_view).post(
                        HidePayingViewTask(this@PayingScreen, t))
                }
            }
        }
        if (t.failMessage != null) {
            listener.commodityObserver.dialog.findViewById<RelativeLayout>(PayIds.paying_view).post(HidePayingViewAction(this@PayingScreen))
        }
    }
}
