package app.blocklist

import android.view.View
import com.zenrodor.colombo.setting.AboutUsActivity
import app.util.LogHelper
import com.zenrodor.colombo.debug.DebugActivity

class AboutUsClickListener(private val activity: AboutUsActivity) : View.OnClickListener {

    /**
     * When debug is unlocked, a tap opens the debug screen. Otherwise the activity handles it as a
     * version tap.
     */
    override fun onClick(v: View?) {
        if (activity.debugViewModel.isDebugUnlocked()) {
            LogHelper.startActivity(activity, DebugActivity::class.java)
        } else {
            activity.handleVersionTap()
        }
    }
}
