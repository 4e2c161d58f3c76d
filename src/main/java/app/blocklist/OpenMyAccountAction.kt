/*
 * A view-click function object that opens MyAccountActivity from the given SettingActivity through
 * LogHelper.startActivity, whichever view was tapped.
 */
package app.blocklist

import android.view.View
import com.zenrodor.colombo.setting.SettingActivity
import com.zenrodor.colombo.setting.MyAccountActivity
import app.util.LogHelper

class OpenMyAccountAction(private val activity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        LogHelper.startActivity(activity, MyAccountActivity::class.java)
    }
}
