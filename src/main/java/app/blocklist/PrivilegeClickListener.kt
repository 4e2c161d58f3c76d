/*
 * Logs an analytics click with the commodity's type code as its category. It then opens the
 * purchase flow for the chosen entry source and observes the result through a PurchaseObserver
 * tied to the activity's lifecycle.
 */
package app.blocklist

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.data.model.ChatEntrySource
import app.res.PayManager
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.setting.PayListActivity
import kotlin.jvm.internal.Ref

class PrivilegeClickListener(val parent: PayListActivity.CommodityBinding,val payType:Ref.ObjectRef<ChatEntrySource>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("page", "vip.olaa")
        bundle.putString("action", "pay.now")
        bundle.putString("category", parent.commodity.type?.code)
        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        // payType is read through a shared Ref at click time, so later changes are seen; a null
        // element throws.
        PayManager.openCommodityType(payType.element!!,parent.activity, PayManager.PaySource.PRIVILEGES).observe(parent.activity,PurchaseObserver(this))
    }
}
