package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class UpdateUserSettingVariablesMarshaller implements g_2 {
    public final UpdateUserSettingMutation.UpdateUserSettingVariables settings;

    public UpdateUserSettingVariablesMarshaller(UpdateUserSettingMutation.UpdateUserSettingVariables settings) {
        this.settings = settings;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        // Written as a nested object under the key "settingInput". a() is called first,
        // so settingInfo must be non-null.
        writer.a("settingInput", settings.settingInfo.a());
    }

}
