/*
 * Whenever the observed user setting changes, the new value is not read; the activity re-syncs its
 * nearby switch itself.
 */
package app.blocklist

import androidx.lifecycle.Observer
import com.zenrodor.colombo.setting.PrivacyGuideActivity
import com.zenrodor.framework.domain.UserSetting

class PrivacyGuideObserver(private val activity: PrivacyGuideActivity) : Observer<UserSetting> {
    override fun onChanged(setting: UserSetting) {
        activity.syncNearbySwitch()
    }
}
