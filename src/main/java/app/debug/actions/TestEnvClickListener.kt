/*
 * When the activity reports isAvailable, stores network environment 2 in the global app_net_env
 * preference before calling switchEnvironment.
 */
package app.debug.actions

import android.view.View
import prefs.user.UserPreferences
import com.zenrodor.colombo.debug.NetEnvSettingActivity

internal class TestEnvClickListener(private val activity: NetEnvSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isAvailable) {
            UserPreferences.putGlobalInt("app_net_env", 2)
            activity.switchEnvironment()
        }
    }
}
