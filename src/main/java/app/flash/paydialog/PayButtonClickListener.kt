/*
 * Handles taps on the VIP pay button on the main thread. It first asks the billing manager for the
 * product's order status. If that status is 2, it swaps the button's listener for the
 * purchased-VIP one instead of paying. Otherwise it debounces the tap, logs a click analytics
 * event, shows the paying view and starts the billing flow. The result of that flow is observed
 * through PurchaseResultObserver. The Ref holders come from the PriceObserver that built this
 * listener, so lastClickTime persists across taps on one listener.
 */
package app.flash.paydialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import app.analytics.AnalyticsTracker
import app.res.BillingManager
import app.res.PayManager
import app.res.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayButtonClickListener(
    val observer: PriceObserver,
    private val productId: Ref.ObjectRef<String?>,
    private val lastClickTime: Ref.LongRef,
    private val purchaseOption: Ref.ObjectRef<Int?>,
    private val category: Ref.ObjectRef<String?>
) :View.OnClickListener{
    override fun onClick(view: View?) {
        GlobalScope.launch(Dispatchers.Main) {
            // productId must be non-null here or the !! throws; its element is the commodity
            // identity set by PriceObserver.
            if (BillingManager.getInstance().queryOrderStatus(productId.element!!) == 2){
                // This tap does nothing more; the swapped listener only handles later taps.
                observer.fragment.findViewById<RelativeLayout>(R.id.commodity_pay_vip_btn).setOnClickListener(PurchasedVipClickListener)
            }else{
                val currentTimeMillis = System.currentTimeMillis()
                // clicks within one second of the previous one are ignored
                if (currentTimeMillis - lastClickTime.element <= 1000){
                    // A rejected tap still moves the window forward. Taps at t, t+900 and t+1800
                    // ms leave only the first one through, because each later gap is 900 ms.
                    lastClickTime.element = System.currentTimeMillis()
                    return@launch
                }
                lastClickTime.element = System.currentTimeMillis()
                val vipPayParams = Bundle()
                vipPayParams.putString("page", "commerce.window")
                vipPayParams.putString("action", "pay.now")
                vipPayParams.putString("window_option", "month")
                vipPayParams.putString("purchase_option",purchaseOption.element.toString())
                vipPayParams.putString("category", category.element)
                vipPayParams.putString("source", observer.fragment.owner.from.source)
                Log.d("FirebaseLog", "event:click params: $vipPayParams")
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", vipPayParams)
                observer.fragment.run {
                    findViewById<RelativeLayout>(R.id.paying_view).visibility = View.VISIBLE
                    // The billing result is observed with the owning fragment as lifecycle owner,
                    // so updates stop once it is destroyed.
                    PayManager.launchGoogleBillingFlow(productId.element!!,owner.activity!!)
                        .observe(owner, PurchaseResultObserver(this@PayButtonClickListener))
                }
            }
        }
    }
}
