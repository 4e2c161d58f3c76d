/*
 * Writes a GetSayHisQuery.PageInfo field by field: typename, endCursor and hasNextPage go to
 * FIELDS indexes 0, 1 and 2 in that order, pairing each value with its descriptor.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PageInfoMarshaller implements r {
    public final GetSayHisQuery.PageInfo instance;

    public PageInfoMarshaller(GetSayHisQuery.PageInfo instance) {
        this.instance = instance;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 realwriter = (e.b.a.e.f.b_2) writer;
        realwriter.b(GetSayHisQuery.PageInfo.FIELDS[0], this.instance.typename);
        realwriter.b(GetSayHisQuery.PageInfo.FIELDS[1], this.instance.endCursor);
        realwriter.b(GetSayHisQuery.PageInfo.FIELDS[2], this.instance.hasNextPage);
    }
}
