/*
 * Acts as a view click lambda that opens the account deletion page in the in-app web view, titled
 * with the delete-account string.
 */
package app.blocklist

import android.view.View
import e.n.c.network.GraphqlResponseParser
import com.zenrodor.colombo.setting.MyAccountActivity
import com.zenrodor.framework.webview.BaseWebviewActivity
import common.ui.UIUtils
import sg.olaa.chat.R

class DeleteAccountLambda(private val activity: MyAccountActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // The page address is built from the parser's shared base URL, so it follows whichever
        // server that value points to.
        BaseWebviewActivity.startWebview(
                activity,
                "${GraphqlResponseParser.baseUrl}/user/account/delete",
                UIUtils.getString(R.string.word_delete_account)
        )
    }
}
