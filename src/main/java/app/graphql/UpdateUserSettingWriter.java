/*
 * Writes the updateUserSetting result, boxed as a Boolean, under the single entry of
 * UpdateUserSettingMutation.Data.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class UpdateUserSettingWriter implements r {
    public final UpdateUserSettingMutation.Data data;

    public UpdateUserSettingWriter(UpdateUserSettingMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(UpdateUserSettingMutation.Data.FIELDS[0], Boolean.valueOf(this.data.updateUserSetting));
    }
}
