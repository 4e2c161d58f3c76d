/*
 * Writes UsersWhoLikedPostQuery.Data by handing the usersWhoLikedPost marshaller to the writer
 * under the first FIELDS entry; that field is dereferenced, so it must be non-null.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ResponseFieldWriter implements r {

    public final UsersWhoLikedPostQuery.Data field;

    public ResponseFieldWriter(UsersWhoLikedPostQuery.Data field) {
        this.field = field;
    }

    @Override
    public void a(t writer) {
        p p = UsersWhoLikedPostQuery.Data.FIELDS[0];
        r r = field.usersWhoLikedPost.marshaller();
        ((e.b.a.e.f.b_2)writer).a(p, r);
    }
}
