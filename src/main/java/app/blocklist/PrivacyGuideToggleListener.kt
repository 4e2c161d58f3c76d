/*
 * Each check change on the switch goes to the activity's view model as the nearbyVisibility
 * setting, true when checked.
 */
package app.blocklist

import android.widget.CompoundButton
import com.zenrodor.colombo.setting.PrivacyGuideActivity

class PrivacyGuideToggleListener(private val activity: PrivacyGuideActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, show: Boolean) {
        activity.viewModel.updateSetting("nearbyVisibility", show)
    }
}
