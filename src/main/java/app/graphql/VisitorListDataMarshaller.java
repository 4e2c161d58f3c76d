package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes GetVisitorListQuery's data: the profileVisitors object through its own marshaller.
 */
public class VisitorListDataMarshaller implements r {
    public final GetVisitorListQuery.Data data;

    public VisitorListDataMarshaller(GetVisitorListQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.a(GetVisitorListQuery.Data.FIELDS[0], data.profileVisitors.marshaller());
    }
}
