package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a moment feed edge in RESPONSE_FIELDS order; a null relation or node is written as null.
 */
public class FeedWriter implements r {
    public final FeedQuery.AsMomentFeedEdge edge;

    public FeedWriter(FeedQuery.AsMomentFeedEdge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        writer.b(FeedQuery.AsMomentFeedEdge.RESPONSE_FIELDS[0], edge.typename);
        writer.b(FeedQuery.AsMomentFeedEdge.RESPONSE_FIELDS[1], edge.cursor);
        writer.a(FeedQuery.AsMomentFeedEdge.RESPONSE_FIELDS[2], edge.distance);
        writer.b(FeedQuery.AsMomentFeedEdge.RESPONSE_FIELDS[3], edge.relation != null ? edge.relation.code : null);
        writer.a(FeedQuery.AsMomentFeedEdge.RESPONSE_FIELDS[4], edge.node != null ? edge.node.marshaller() : null);
    }
}
