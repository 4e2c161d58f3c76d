/*
 * Writes GetProductsQuery page info (typename, endCursor, hasNextPage) at FIELDS indices 0 to 2.
 * It is distinct from the app.bridge class of the same name.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicMarshaller implements r {
    final GetProductsQuery.PageInfo pageInfo;

    public TopicMarshaller(GetProductsQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(GetProductsQuery.PageInfo.FIELDS[0], this.pageInfo.typename);
        ((e.b.a.e.f.b_2) t).b(GetProductsQuery.PageInfo.FIELDS[1], this.pageInfo.endCursor);
        ((e.b.a.e.f.b_2) t).b(GetProductsQuery.PageInfo.FIELDS[2], this.pageInfo.hasNextPage);
    }
}
