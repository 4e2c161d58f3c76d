package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a greeting edge in FIELDS order: __typename, cursor, then the node object.
 */
public class EdgeMarshaller implements r {
    public final GetSayHisQuery.Edge edge;

    public EdgeMarshaller(GetSayHisQuery.Edge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        writer.b(GetSayHisQuery.Edge.FIELDS[0], this.edge.typename);
        writer.b(GetSayHisQuery.Edge.FIELDS[1], this.edge.cursor);
        writer.a(GetSayHisQuery.Edge.FIELDS[2], this.edge.node.marshaller());
    }
}
