/*
 * Writes GetUserQuery.Data: the user field goes under its first FIELDS entry, through the user's
 * marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserDataFieldWriter implements r {

    public final GetUserQuery.Data data;

    public UserDataFieldWriter(GetUserQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p p = GetUserQuery.Data.FIELDS[0];
        // A null user leaves the marshaller null, and that null is passed to the writer as it is.
        r r = null;
        if(data.user != null){
            r = data
                    .user
                    .marshaller();
        }
        ((e.b.a.e.f.b_2)writer).a(p, r);
    }
}
