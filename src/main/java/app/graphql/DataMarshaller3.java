/*
 * Writes a user profile result to a response writer: the nested user through its own marshaller,
 * then the distance, then the relation's code.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller3 implements r {
    public final GetUserProfileQuery.UserProfileData data;

    public DataMarshaller3(GetUserProfileQuery.UserProfileData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        GetUserProfileQuery.UserField userField = this.data.user;
        // A null user still writes FIELDS[0], with a null marshaller. Only user is null-checked,
        // so a null relation throws NullPointerException at the third write.
        r userMarshaller = userField != null ? userField.marshaller() : null;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.a(GetUserProfileQuery.UserProfileData.FIELDS[0], userMarshaller);
        responseWriter.a(GetUserProfileQuery.UserProfileData.FIELDS[1], this.data.singleUserDistance);
        responseWriter.b(GetUserProfileQuery.UserProfileData.FIELDS[2], this.data.relation.code);
    }
}
