/*
 * Writes a GetUserSettingData back out. Its first response field goes to the writer together with
 * the userSettings marshaller, or with null when there are no userSettings. The writer is cast to
 * e.b.a.e.f.b_2 without a check.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class TopicNodeMarshaller implements r {

    public final GetUserSettingQuery.GetUserSettingData data;

    public TopicNodeMarshaller(GetUserSettingQuery.GetUserSettingData data){
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p field = GetUserSettingQuery.GetUserSettingData.RESPONSE_FIELDS[0];
        GetUserSettingQuery.UserSettings userSettings = data.userSettings;

        ((e.b.a.e.f.b_2) writer).a(field, userSettings != null ? userSettings.marshaller() : null);
    }
}
