/*
 * Hands a profile user field to the writer: typename under FIELDS[0], then the fragments from
 * UserField.getFragments write their own fields into the same writer.
 */
package app.graphql;

import app.graphql.GetUserProfileQuery.UserField;
import e.b.a.a.r;
import e.b.a.a.t;

public class TagMarshaller implements r {
    public final UserField userField;

    public TagMarshaller(UserField userField) {
        this.userField = userField;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(UserField.FIELDS[0], this.userField.typename);
        UserField.getFragments(this.userField).marshaller().a(writer);
    }
}
