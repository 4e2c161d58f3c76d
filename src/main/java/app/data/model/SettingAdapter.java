/*
 * Sends a SettingInfo's settingName and settingValue to an h_2 under keys of the same names, each
 * only when its wrapper's b is true.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class SettingAdapter implements g_2 {
    public final SettingInfo setting;

    public SettingAdapter(SettingInfo setting) {
        this.setting = setting;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        if (setting.settingName.b) {
            inputFieldWriter.a("settingName", setting.settingName.a);
        }

        if (setting.settingValue.b) {
            inputFieldWriter.a("settingValue", setting.settingValue.a);
        }
    }
}
