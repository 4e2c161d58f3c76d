/*
 * Opens an in-app web view titled demo on the page made by appending /user/demo to
 * GraphqlResponseParser's base URL.
 */
package app.debug.actions

import android.view.View
import e.n.c.network.GraphqlResponseParser
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.framework.webview.BaseWebviewActivity

class DemoWebClickListener(private val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        val url = GraphqlResponseParser.baseUrl + "/user/demo"
        BaseWebviewActivity.startWebview(activity,url,"demo")
    }
}
