/*
 * Writes a PostListQuery.PageInfo as three values, typename, endCursor and hasNextPage, each under
 * the descriptor at the same index of RESPONSE_FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemMarshaller implements r {
    public final PostListQuery.PageInfo input;
    public ItemMarshaller(PostListQuery.PageInfo input) {
        this.input = input;
    }
    @Override
    public void a(t writer) {
        writer.b(PostListQuery.PageInfo.RESPONSE_FIELDS[0], this.input.typename);
        writer.b(PostListQuery.PageInfo.RESPONSE_FIELDS[1], this.input.endCursor);
        writer.b(PostListQuery.PageInfo.RESPONSE_FIELDS[2], this.input.hasNextPage);
    }
}
