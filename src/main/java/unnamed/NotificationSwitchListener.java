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
            NotificationSettingActivity.getViewModel((NotificationSettingActivity) this.target).setPushEnabled("messagePushEnabled", z);
        } else if (i == 1) {
            NotificationSettingActivity.getViewModel((NotificationSettingActivity) this.target).setPushEnabled("greetingPushEnabled", z);
        } else if (i == 2) {
            NotificationSettingActivity.getViewModel((NotificationSettingActivity) this.target).setPushEnabled("systemPushEnabled", z);
        } else {
            throw null;
        }
    }
}
