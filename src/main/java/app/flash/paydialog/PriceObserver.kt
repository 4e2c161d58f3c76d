/*
 * Reacts to the VIP commodity query. On success it fills the price and unit labels and installs a
 * fresh PayButtonClickListener on the pay button. On every result, successful or not, it logs a
 * show analytics event. Each success builds new Ref holders, so the click debounce restarts at
 * zero and the listener carries the latest product.
 */
package app.flash.paydialog

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.res.PayCommodity
import app.res.ExecuteResult
import app.res.R
import com.zenrodor.view.OlaaTextView
import kotlin.jvm.internal.Ref

class PriceObserver(val fragment: VipCommodityPayDialog.VipDialog) : Observer<ExecuteResult<PayCommodity?>> {
    override fun onChanged(it: ExecuteResult<PayCommodity?>) {
        if (it.isSuccess) {
            fragment.findViewById<OlaaTextView>(R.id.commodity_price_tv).text = it.result?.displayPrice
            val productId = Ref.ObjectRef<String?>().apply { element = it.result?.identity }
            val category = Ref.ObjectRef<String?>().apply { element = it.result?.type?.code }
            // A null unitType yields "/null", because string concatenation prints null.
            fragment.findViewById<OlaaTextView>(R.id.price_unit_tv).text = "/" + it.result?.unitType
            val lastClickTime = Ref.LongRef().apply { element = 0 }
            val purchaseOption = Ref.ObjectRef<Int?>().apply { element = it.result?.unitAmount }
            fragment.findViewById<RelativeLayout>(R.id.commodity_pay_vip_btn).apply {
                setOnClickListener(PayButtonClickListener(this@PriceObserver,productId,lastClickTime,purchaseOption,category))
            }
        }
        val vipParams = Bundle()
        vipParams.putString("page", "commerce.window")
        vipParams.putString("action", "window.privilege")
        vipParams.putString("window_option", "month")
        // On a failed result the result may be null, in which case category is stored as null.
        vipParams.putString("category", it.result?.type?.code)
        vipParams.putString("source", fragment.owner.from.source)
        Log.d("FirebaseLog", "event:show params: $vipParams")
        AnalyticsTracker.firebaseAnalytics?.logEvent("show", vipParams)
    }
}
