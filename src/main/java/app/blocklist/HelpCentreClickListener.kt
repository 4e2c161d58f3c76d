/*
 * On click, logs an analytics click event for the VIP page's contact action, then opens the help
 * page in the in-app web view under the help centre title.
 */
package app.blocklist

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import e.n.c.network.GraphqlResponseParser
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.setting.PayListActivity
import com.zenrodor.framework.webview.BaseWebviewActivity
import common.ui.UIUtils
import sg.olaa.chat.R

class HelpCentreClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("page", "vip.olaa")
        bundle.putString("action", "contact.us")
        // The same parameters also go to the error log; a null analytics instance skips only the
        // event send, not the navigation.
        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        BaseWebviewActivity.startWebview(
                activity,
                "${GraphqlResponseParser.baseUrl}/user/vipHelp",
                UIUtils.getString(R.string.word_help_centre)
        )
    }
}
