/*
 * Starts SettingActivity from the owner fragment with an explicit intent, then logs the
 * top-setting click to analytics.
 */
package app.profile.birthday

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import com.zenrodor.colombo.setting.SettingActivity

class SettingClickListener(val owner: PersonalCenterFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(owner.activity, SettingActivity::class.java)
        owner.startActivity(intent)
        AnalyticsTracker.instance.logClick("me.profile","top.setting")
    }
}
