/*
 * Handles a tap on the pay button, running on the main thread. If BillingManager reports an order
 * for this commodity in progress, it shows a centered custom toast and stops. Otherwise it logs a
 * "click" event, drops taps that come within one second of the previous one, and shows the paying
 * overlay. It then starts a Google commodity query through PayManager and observes the returned
 * LiveData with a PayResultObserver scoped to the dialog's activity. Here, owner.owner is the
 * ContentDialog, reached through the CommodityInfoObserver.
 */
package app.flash.paydialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.common.R
import c.AppContext
import app.util.LogHelper
import app.res.BillingManager
import app.res.PayIds
import app.res.PayManager
import app.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayClickListener(
    val owner: CommodityInfoObserver,
    private val commodityId: String?,
    private val category: Any?,
    private val purchaseOption: Any?,
    private var lastClickTime: Long
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalScope.launch(Dispatchers.Main) {
            // status 2: a purchase of this commodity is still in progress
            if (BillingManager.getInstance().queryOrderStatus(commodityId!!) == 2) {
                val wordId = StringIds.word_during_purchase
                // Toast failures are printed and swallowed, so the early return below still
                // happens.
                try {
                    val toast = Toast(AppContext.getContext())
                    val tipsView: View =
                        LayoutInflater.from(AppContext.getContext())
                            .inflate(R.layout.view_toast_custom, null)
                    val tipsValue: TextView = tipsView.findViewById(R.id.tv_common_custom)!!
                    toast.view = tipsView
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    tipsValue.setText(wordId)
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return@launch
            }
            val bundle = Bundle().apply {
                putString("page", "commerce.window")
                putString("action", "pay.now")
                // The cast needs category to be a String or null, or it throws.
                putString("category", category as String?)
                putString("source", owner.owner.flashPayDialog.from.key)
                putString(
                    "purchase_option",
                    purchaseOption.toString()
                )
            }
            LogHelper.d("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
            val currentTime = System.currentTimeMillis()
            // Example: taps at 10000 ms and 10800 ms give 800, which is at most 1000, so the
            // second tap returns. The click event was already logged, so dropped taps are still
            // counted, and tapping every 800 ms keeps being ignored.
            if (currentTime - lastClickTime <= 1000) {
                //防快速点击
                lastClickTime = System.currentTimeMillis()
                return@launch
            }
            lastClickTime = System.currentTimeMillis()
            owner.owner.findViewById<RelativeLayout>(PayIds.paying_view)!!.visibility = View.VISIBLE
            // Each accepted tap registers a new observer on a new query. The activity must be a
            // FragmentActivity for this cast to hold.
            PayManager.queryGoogleCommodity(
                commodityId!!,
                owner.owner.flashPayDialog.getActivity()!!,
                owner.owner.flashPayDialog.from
            ).observe(owner.owner.flashPayDialog.getActivity() as FragmentActivity, PayResultObserver(this@PayClickListener))
        }
    }
}
