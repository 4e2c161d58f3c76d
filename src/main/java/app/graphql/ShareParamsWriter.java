/*
 * Writes a GetUserDistanceQuery user: the type name goes into the first field, then the user's
 * fragments write their own fields through the same argument.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ShareParamsWriter implements r {

    public final GetUserDistanceQuery.User params;

    public ShareParamsWriter(GetUserDistanceQuery.User params) {
        this.params = params;
    }

    @Override
    public void a(final t marshaller) {
        ((e.b.a.e.f.b_2) marshaller).b(GetUserDistanceQuery.User.FIELDS[0], params.typename);
        GetUserDistanceQuery.User.getFragments(params).marshaller().a(marshaller);
    }
}
