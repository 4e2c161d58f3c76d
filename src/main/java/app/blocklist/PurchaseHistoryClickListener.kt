/*
 * Logs an analytics click for the purchase history action, then opens the purchase history screen
 * from the pay list.
 */
package app.blocklist

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.setting.PayListActivity
import com.zenrodor.colombo.setting.PurchaseHistoryActivity

class PurchaseHistoryClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("page", "vip.olaa")
        bundle.putString("action", "pay.history")
        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        // The event is sent before navigation, so it is recorded even if starting the screen
        // fails.
        activity.startActivity(Intent(activity, PurchaseHistoryActivity::class.java))
    }
}
