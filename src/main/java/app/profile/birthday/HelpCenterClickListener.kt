/*
 * When AccountManager has a userId, opens a web view titled with the help-centre string at
 * GraphqlResponseParser.cachedData followed by "/user/helpCenter"; otherwise the click does
 * nothing.
 */
package app.profile.birthday

import android.view.View
import app.account.AccountManager
import e.n.c.network.GraphqlResponseParser
import common.util.DisplayUtils
import com.zenrodor.framework.webview.BaseWebviewActivity
import sg.olaa.chat.R

class HelpCenterClickListener(val owner: PersonalCenterFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        if (AccountManager.getInstance().userId != null) {
            BaseWebviewActivity.startWebview(owner.activity!!, StringBuilder().append(GraphqlResponseParser.cachedData).append("/user/helpCenter").toString(), DisplayUtils.getString(R.string.word_help_centre))
        }
    }
}
