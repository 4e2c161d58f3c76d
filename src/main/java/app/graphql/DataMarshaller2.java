/*
 * Writes a BlockListQuery.Data by putting its blockedUsers under the single Data field, using that
 * object's own marshaller for the nested values.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller2 implements r {
    public final BlockListQuery.Data data;

    public DataMarshaller2(BlockListQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(BlockListQuery.Data.FIELDS[0], this.data.blockedUsers.marshaller());
    }
}
