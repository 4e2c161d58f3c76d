/*
 * Writes AddUserProfileData by passing the marshaller of its updateUser to the writer under the
 * first FIELDS entry.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class DataFieldWriter implements r {

    public final AddUserProfileMutation.AddUserProfileData data;

    public DataFieldWriter(AddUserProfileMutation.AddUserProfileData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
       p p = AddUserProfileMutation.AddUserProfileData.FIELDS[0];
        // updateUser is dereferenced here, so a null value throws NullPointerException before
        // anything is written.
        r r = data
                .updateUser
                .marshaller();
        ((e.b.a.e.f.b_2)writer).a(p, r);
    }
}
