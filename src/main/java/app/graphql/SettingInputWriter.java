package app.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public class SettingInputWriter implements InputFieldMarshaller {
    public final UpdateUserSettingMutation.UpdateUserSettingVariables settings;

    public SettingInputWriter(UpdateUserSettingMutation.UpdateUserSettingVariables settings) {
        this.settings = settings;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Written as a nested object under the key "settingInput". marshaller() is called first,
        // so settingInput must be non-null.
        writer.writeObject("settingInput", settings.settingInput.marshaller());
    }

}
