package app.blocklist

import androidx.lifecycle.Observer
import com.zenrodor.colombo.setting.SettingActivity
import com.zenrodor.framework.domain.UserSetting

class UserSettingObserver(private val activity: SettingActivity) : Observer<UserSetting> {
    override fun onChanged(userSetting: UserSetting?) {
        // Passes every emission, null included, to the activity's loaded-setting handler.
        SettingActivity.onUserSettingLoaded(activity, userSetting)
    }
}
