/*
 * Opens the purchase help web page for a signed-in user and records a click analytics event for
 * the purchase history page.
 */
package app.blocklist

import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import e.n.c.network.GraphqlResponseParser
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.setting.PurchaseHistoryActivity
import com.zenrodor.framework.webview.BaseWebviewActivity
import sg.olaa.chat.R

class PurchaseHelpClickListener(private val activity: PurchaseHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The help page opens only when a user id is set; the analytics event below is logged
        // either way.
        if (AccountManager.getInstance().userId != null) {
            // The URL is cachedData with /user/vipHelp appended, and the page title comes from the
            // word_trouble_purchasing string.
            BaseWebviewActivity.startWebview(activity,
                    GraphqlResponseParser.cachedData + "/user/vipHelp", c.A.N.d(R.string.word_trouble_purchasing))
        }
        val b = Bundle().apply {
            putString("page", "vip.history")
            putString("action", "history.questions")
        }

        MDLog.e("FirebaseLog", "event:${"click"} params: $b", null)
        // If no analytics instance exists, the event is only written to the log.
        AnalyticsTracker.analytics?.logEvent("click", b)
    }
}
