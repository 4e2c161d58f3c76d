/*
 * Writes UsersWhoLikedPostQuery.PageInfo in descriptor order: typename, endCursor, then
 * hasNextPage. Each value pairs with FIELDS at the same index, so reordering either side
 * mismatches names and values.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemMarshaller3 implements r {
    public final UsersWhoLikedPostQuery.PageInfo pageInfo;

    public ItemMarshaller3(UsersWhoLikedPostQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(UsersWhoLikedPostQuery.PageInfo.FIELDS[0], pageInfo.typename);
        responseWriter.b(UsersWhoLikedPostQuery.PageInfo.FIELDS[1], pageInfo.endCursor);
        responseWriter.b(UsersWhoLikedPostQuery.PageInfo.FIELDS[2], pageInfo.hasNextPage);
    }
}
