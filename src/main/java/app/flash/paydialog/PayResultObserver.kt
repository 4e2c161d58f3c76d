/*
 * Reacts to purchase query results for a PayClickListener. When a succeeded result reports the
 * commodity as purchased, it pushes the result into the dialog's priceData, posts the success
 * toast and dismisses the dialog. The paying overlay is hidden through a posted runnable once a
 * result is no longer paying or carries a failMessage.
 */
package app.flash.paydialog

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds

class PayResultObserver(val owner: PayClickListener) :
    Observer<ExecuteResult<PayCommodity>> {
    override fun onChanged(t: ExecuteResult<PayCommodity>) {
        if (t.succeeded) {
            t.result?.let {
                if (it.purchased) {
                    owner.owner.owner.flashPayDialog.priceData?.value =
                        t
                    owner.owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!
                        .post(PurchaseSuccessToastRunnable)
                    owner.owner.owner.dismiss()
                }
                // This is checked separately from purchased, so a purchased result that is not
                // paying both dismisses the dialog and hides the overlay.
                if (!it.isPaying) {
                    owner.owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!.post {
                        owner.owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!
                            .visibility = View.GONE
                    }
                }
            }
        }
        // This runs whether or not the result succeeded, so any result with a fail message hides
        // the overlay.
        if (t.failMessage != null) {
            owner.owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!.post {
                owner.owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!.visibility =
                    View.GONE
            }
        }
    }
}
