/*
 * Click handler for the report success screen that opens a web page with BaseWebviewActivity,
 * using that screen as the launching context.
 */
package app.chat.im.report

import android.view.View
import e.n.c.network.GraphqlResponseParser
import com.zenrodor.colombo.im.view.ReportSuccessActivity
import com.zenrodor.framework.webview.BaseWebviewActivity

class SuccessPageClickListener(val activity: ReportSuccessActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any tap opens the convention page under the GraphqlResponseParser.cachedData base.
        BaseWebviewActivity.startWebview(
            activity,
            "${GraphqlResponseParser.cachedData}/app/convention"
        )
    }
}
