package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes the nullable user field; a null user is written as null.
 */
public class FlashUserQueryDataMarshaller implements r {
    public final FlashUserQuery.Data data;

    public FlashUserQueryDataMarshaller(FlashUserQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.a(FlashUserQuery.Data.FIELDS[0], this.data.user != null ? this.data.user.marshaller() : null);
    }
}
