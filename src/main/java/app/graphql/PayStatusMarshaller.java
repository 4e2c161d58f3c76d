package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Marshals a User: the typename first, then its fragments.
 */
public class PayStatusMarshaller implements r {
    public final UsersQuery.User user;

    public PayStatusMarshaller(UsersQuery.User user) {
        this.user = user;
    }

    @Override
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(UsersQuery.User.FIELDS[0], this.user.typename);
        // The fragments are written to the same writer, after the typename.
        UsersQuery.User.fragments(this.user).marshaller().a(t);
    }
}
