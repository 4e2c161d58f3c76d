/*
 * Hands one like edge to the writer in FIELDS order: typename, cursor, distance, likedAt, relation
 * code and the liked node's marshaller.
 */
package app.graphql;

import app.data.model.RelationState;
import app.graphql.UsersWhoLikedPostQuery.MomentActionEdge;
import e.b.a.a.r;
import e.b.a.a.t;

public class PublishMarshaller implements r {
    public final MomentActionEdge edge;

    public PublishMarshaller(MomentActionEdge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(MomentActionEdge.FIELDS[0], this.edge.typename);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(MomentActionEdge.FIELDS[1], this.edge.cursor);
        responseWriter.a(MomentActionEdge.FIELDS[2], this.edge.distance);
        responseWriter.b(MomentActionEdge.FIELDS[3], this.edge.likedAt);
        RelationState relationState = this.edge.relation;
        // A null relation is written as an explicit null instead of its code.
        responseWriter.b(MomentActionEdge.FIELDS[4], relationState != null ? relationState.code : null);
        UsersWhoLikedPostQuery.LikedNode likedNode = this.edge.node;
        // Without a node the last field is written as null rather than skipped, so the writer
        // still receives all six fields.
        responseWriter.a(MomentActionEdge.FIELDS[5], likedNode != null ? likedNode.marshaller() : null);
    }
}
