/*
 * Hands a PageInfo to the writer in FIELDS order: typename under FIELDS[0], endCursor under
 * FIELDS[1] and hasNextPage under FIELDS[2].
 */
package app.graphql;

import app.graphql.BlockListQuery.PageInfo;
import e.b.a.a.r;
import e.b.a.a.t;

public class BlockListPageInfoMarshaller implements r {
    public final PageInfo pageInfo;

    public BlockListPageInfoMarshaller(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(PageInfo.FIELDS[0], this.pageInfo.typename);
        // The writer is cast to e.b.a.e.f.b_2, so any other t implementation throws
        // ClassCastException here.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(PageInfo.FIELDS[1], this.pageInfo.endCursor);
        responseWriter.b(PageInfo.FIELDS[2], this.pageInfo.hasNextPage);
    }
}
