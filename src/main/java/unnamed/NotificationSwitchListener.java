package unnamed;

import android.widget.CompoundButton;

import com.zenrodor.colombo.setting.NotificationSettingActivity;

/**
 * Each kind writes one fixed setting key with the new checked state. Any kind other than 0 to 2
 * throws a NullPointerException.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public NotificationSwitchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i == 0) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("messagePushEnabled", z);
        } else if (i == 1) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("greetingPushEnabled", z);
        } else if (i == 2) {
            ((NotificationSettingActivity) this.target).getViewModel().updateSetting("systemPushEnabled", z);
        } else {
            throw null;
        }
    }
}
