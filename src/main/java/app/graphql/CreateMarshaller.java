/*
 * Hands one feed edge to the writer in FIELDS order: typename, cursor, distance boxed as a Double,
 * relation code, liked and the node's own marshaller.
 */
package app.graphql;

import app.data.model.RelationState;
import app.graphql.GetListByTopicQuery.AsMomentFeedEdge;
import e.b.a.a.r;
import e.b.a.a.t;

public class CreateMarshaller implements r {
    public final AsMomentFeedEdge edge;

    public CreateMarshaller(AsMomentFeedEdge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(AsMomentFeedEdge.fields[0], this.edge.typename);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(AsMomentFeedEdge.fields[1], this.edge.cursor);
        responseWriter.a(AsMomentFeedEdge.fields[2], Double.valueOf(this.edge.distance));
        RelationState relationState = this.edge.relation;
        // A null relation is written as an explicit null instead of a code.
        responseWriter.b(AsMomentFeedEdge.fields[3], relationState != null ? relationState.code : null);
        responseWriter.b(AsMomentFeedEdge.fields[4], this.edge.liked);
        GetListByTopicQuery.FeedNode feedNode = this.edge.node;
        // The node follows the same rule: with no node the field gets null instead of a nested
        // marshaller, so the writer still receives all six fields.
        responseWriter.a(AsMomentFeedEdge.fields[5], feedNode != null ? feedNode.marshaller() : null);
    }
}
