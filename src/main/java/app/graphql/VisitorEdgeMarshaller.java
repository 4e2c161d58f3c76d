/*
 * Serializes one visitor-list edge through the writer, nesting the visited user's node by way of
 * that node's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes one visitor edge in FIELDS order: typename, visitedAt, relation, distance, cursor, node.
 */
public class VisitorEdgeMarshaller implements r {
    public final GetVisitorListQuery.Edge edge;

    public VisitorEdgeMarshaller(GetVisitorListQuery.Edge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        writer.b(GetVisitorListQuery.Edge.FIELDS[0], edge.typename);
        writer.b(GetVisitorListQuery.Edge.FIELDS[1], edge.visitedAt);
        // The relation goes out as its code value, not as the object itself.
        writer.b(GetVisitorListQuery.Edge.FIELDS[2], edge.relation.code);
        writer.a(GetVisitorListQuery.Edge.FIELDS[3], edge.distance);
        writer.b(GetVisitorListQuery.Edge.FIELDS[4], edge.cursor);
        // The node writes its own fields through the marshaller it returns.
        writer.a(GetVisitorListQuery.Edge.FIELDS[5], edge.node.marshaller());
    }
}
