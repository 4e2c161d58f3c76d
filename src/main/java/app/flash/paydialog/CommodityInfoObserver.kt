/*
 * Fills the pay dialog's commodity card from a loaded PayCommodity result and wires up its pay
 * button. A succeeded result writes the name, price and period into text views. It then either
 * greys the button and attaches AlreadyPurchasedClickListener, or attaches a PayClickListener
 * carrying the commodity id, type code and unit amount. Last, it logs a "show" analytics event
 * tagged with the dialog's source key. Results that did not succeed leave the views untouched.
 */
package app.flash.paydialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds
import com.zenrodor.view.OlaaTextView
import app.flash.paydialog.FlashPayDialog.ContentDialog

class CommodityInfoObserver(val owner: ContentDialog) :
    Observer<ExecuteResult<PayCommodity>> {
    override fun onChanged(t: ExecuteResult<PayCommodity>) {
        if (t.succeeded) {
            val commodity = t.result
            owner.findViewById<OlaaTextView>(PayIds.commodity_title_tv)!!.text = commodity?.name
            owner.findViewById<OlaaTextView>(PayIds.commodity_price_tv)!!.text = commodity?.displayPrice
            // A null commodity renders here as "/null", because the string template prints null
            // values.
            owner.findViewById<OlaaTextView>(PayIds.price_unit_tv)!!.text =
                "/${commodity?.validPeriod}"
            val commodityId = commodity?.identity
            val category = commodity?.type?.code
            val purchaseOption = commodity?.unitAmount
            // Starting at 0 means the first tap on the new PayClickListener is never throttled,
            // since the current time minus 0 is far above the 1000 ms window.
            val lastClickTime = 0L
            // The non-null assertion means a succeeded result must carry a commodity; a null one
            // throws here, after the texts above are already written.
            if (commodity?.purchased!!) {
                // The button background must be a GradientDrawable, or this cast throws.
                owner.findViewById<RelativeLayout>(PayIds.commodity_pay_vip_btn)!!.background.let {
                    (it as GradientDrawable).setColor(Color.parseColor("#D8D8D8"))
                }
                owner.findViewById<RelativeLayout>(PayIds.commodity_pay_vip_btn)!!
                    .setOnClickListener(AlreadyPurchasedClickListener)
            } else {
                owner.findViewById<RelativeLayout>(PayIds.commodity_pay_vip_btn)!!
                    .setOnClickListener(
                        PayClickListener(
                            this,
                            commodityId,
                            category,
                            purchaseOption,
                            lastClickTime
                        )
                    )
            }
            val bundle = Bundle().apply {
                putString("page", "commerce.window")
                putString("action", "window.privilege")
                // The window option is always "month", whatever validPeriod holds.
                putString("window_option", "month")
                putString("category", commodity?.type?.code)
                putString("source", owner.flashPayDialog.from.key)
            }
            LogHelper.d("FirebaseLog", "event:show params: $bundle", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
        }
    }
}
