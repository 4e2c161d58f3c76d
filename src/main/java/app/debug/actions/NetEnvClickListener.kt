/*
 * Launches the network environment settings screen from the debug activity on click.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.colombo.debug.NetEnvSettingActivity

class NetEnvClickListener(private val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        NetEnvSettingActivity.start(activity)

    }
}
