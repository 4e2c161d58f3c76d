/*
 * Writes one moment-feed edge into a response writer. Scalars go through writer.b, distance is
 * boxed as a Double, and the node goes through its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class AsMomentFeedEdgeMarshaller implements r {
    public final GetListByTopicQuery.AsMomentFeedEdge edge;

    public AsMomentFeedEdgeMarshaller(GetListByTopicQuery.AsMomentFeedEdge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        // Writes the edge's fields in AsMomentFeedEdge.fields order.
        writer.b(GetListByTopicQuery.AsMomentFeedEdge.fields[0], edge.typename);
        writer.b(GetListByTopicQuery.AsMomentFeedEdge.fields[1], edge.cursor);
        writer.a(GetListByTopicQuery.AsMomentFeedEdge.fields[2], Double.valueOf(edge.distance));
        // relation is written as its code; a null relation, like a null node below, writes null
        // for that field.
        writer.b(GetListByTopicQuery.AsMomentFeedEdge.fields[3], edge.relation != null ? edge.relation.code : null);
        writer.b(GetListByTopicQuery.AsMomentFeedEdge.fields[4], edge.liked);
        writer.a(GetListByTopicQuery.AsMomentFeedEdge.fields[5], edge.node != null ? edge.node.marshaller() : null);
    }
}
