/*
 * Writes visit profile data to the response as one field: the boolean result of the visitProfile
 * mutation, under the first declared field.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class VisitProfileDataMarshaller implements r {
    public final VisitProfileMutation.VisitProfileData data;

    public VisitProfileDataMarshaller(VisitProfileMutation.VisitProfileData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(VisitProfileMutation.VisitProfileData.FIELDS[0], data.visitProfile);
    }
}
