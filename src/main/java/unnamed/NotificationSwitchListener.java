/*
 * Switch listener for the notification settings activity in target. Each change passes the new
 * checked state to the view model under the setting key chosen by kind: 0 for messages, 1 for
 * greetings and 2 for system pushes. Any other kind throws.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zenrodor.colombo.setting.NotificationSettingActivity;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public NotificationSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        if (i == 0) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("messagePushEnabled", isChecked);
        } else if (i == 1) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("greetingPushEnabled", isChecked);
        } else if (i == 2) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("systemPushEnabled", isChecked);
        } else {
            throw null;
        }
    }
}
