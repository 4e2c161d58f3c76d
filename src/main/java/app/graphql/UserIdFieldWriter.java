/*
 * Writes an UpdateUser: its typename goes under the first FIELDS entry, then the marshaller of the
 * fragments from fragmentsOf runs on the same writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserIdFieldWriter implements r {
    public final AddUserProfileMutation.UpdateUser field;

    public UserIdFieldWriter(AddUserProfileMutation.UpdateUser field) {
        this.field = field;
    }

    @Override
    public void a(t writer) {
        p p = AddUserProfileMutation.UpdateUser.FIELDS[0];
        String typeName = field.typename;
        ((e.b.a.e.f.b_2)writer).b(p, typeName);
        AddUserProfileMutation.UpdateUser.fragmentsOf(field).marshaller().a(writer);
    }
}
