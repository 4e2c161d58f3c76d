/*
 * Writes a moment action edge of the post list to the response, one field at a time in declared
 * order: type name, cursor, distance, like time, relation code and node.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PostListMomentActionEdgeMarshaller implements r {
    public final PostListQuery.MomentActionEdge data;

    public PostListMomentActionEdgeMarshaller(PostListQuery.MomentActionEdge data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[0], data.typename);
        _writer.b(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[1], data.cursor);
        _writer.a(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[2], data.distance);
        _writer.b(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[3], data.likedAt);
        // A missing relation is written as null; otherwise its code string is written.
        _writer.b(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[4], data.relation != null ? data.relation.code : null);
        // A missing node is passed as a null marshaller, so the field is still written.
        _writer.a(PostListQuery.MomentActionEdge.RESPONSE_FIELDS[5], data.node != null ? data.node.marshaller() : null);
    }
}
