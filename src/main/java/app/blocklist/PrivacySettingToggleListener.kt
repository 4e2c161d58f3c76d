/*
 * On the privacy settings screen, each switch change is written through the view model as the
 * nearbyVisibility setting, true when checked.
 */
package app.blocklist

import android.widget.CompoundButton
import com.zenrodor.colombo.setting.PrivacySettingActivity

class PrivacySettingToggleListener(private val activity: PrivacySettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, show: Boolean) {
        activity.viewModel.updateSetting("nearbyVisibility", show)
    }
}
