package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes __typename, then the fragment fields into the same writer.
 */
public class FlashUserQueryUserMarshaller implements r {
    public final FlashUserQuery.UserData user;

    public FlashUserQueryUserMarshaller(FlashUserQuery.UserData user) {
        this.user = user;
    }

    @Override
    public void a(t writer) {
        writer.b(FlashUserQuery.UserData.FIELDS[0], this.user.typename);
        FlashUserQuery.UserData.getFragments(this.user).marshaller().a(writer);
    }
}
