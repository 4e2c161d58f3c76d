package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PageInfoMarshaller3 implements r {
    public final PageInfoQuery.PageInfo pageInfo;

    public PageInfoMarshaller3(PageInfoQuery.PageInfo pageInfo2) {
        this.pageInfo = pageInfo2;
    }

    /**
     * Each value goes under the FIELDS entry at the matching index, so the two lists must change
     * together.
     */
    @Override
    public void a(t tVar) {
        ((e.b.a.e.f.b_2) tVar).b(PageInfoQuery.PageInfo.FIELDS[0], this.pageInfo.typename);
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) tVar;
        writer.b(PageInfoQuery.PageInfo.FIELDS[1], this.pageInfo.endCursor);
        writer.b(PageInfoQuery.PageInfo.FIELDS[2], this.pageInfo.hasNextPage);
        writer.b(PageInfoQuery.PageInfo.FIELDS[3], this.pageInfo.hasPreviousPage);
        writer.b(PageInfoQuery.PageInfo.FIELDS[4], this.pageInfo.startCursor);
    }
}
