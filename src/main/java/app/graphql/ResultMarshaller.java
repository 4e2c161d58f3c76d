/*
 * Writes a StartMatchMutation.Data by passing its match's own marshaller under FIELDS[0];
 * match.marshaller() is called directly, so match must be non-null.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ResultMarshaller implements r {
    public final StartMatchMutation.Data wrapper;

    public ResultMarshaller(StartMatchMutation.Data wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a(t writer) {
        writer.a(StartMatchMutation.Data.FIELDS[0], wrapper.match.marshaller());
    }
}
