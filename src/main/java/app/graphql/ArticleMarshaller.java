/*
 * Writes a GetFlashChatsQuery page-info object as typename, endCursor, then hasNextPage. Each
 * value goes under the PageInfo.fields entry at the same index, 0 to 2.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ArticleMarshaller implements r {
    final GetFlashChatsQuery.PageInfo pageInfo;

    public ArticleMarshaller(GetFlashChatsQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(GetFlashChatsQuery.PageInfo.fields[0], this.pageInfo.typename);
        ((e.b.a.e.f.b_2) t).b(GetFlashChatsQuery.PageInfo.fields[1], this.pageInfo.endCursor);
        ((e.b.a.e.f.b_2) t).b(GetFlashChatsQuery.PageInfo.fields[2], this.pageInfo.hasNextPage);
    }
}
