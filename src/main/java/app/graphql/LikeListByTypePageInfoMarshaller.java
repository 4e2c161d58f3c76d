/*
 * Writes a LikeListByType page-info object field by field, pairing the type name, end cursor and
 * has-next-page flag with FIELDS entries 0, 1 and 2, so those indices must stay in step with
 * FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class LikeListByTypePageInfoMarshaller implements r {

    public final LikeListByTypeQuery.PageInfo params;

    public LikeListByTypePageInfoMarshaller(LikeListByTypeQuery.PageInfo params) {
        this.params = params;
    }

    @Override
    public void a(final t marshaller) {
        ((e.b.a.e.f.b_2) marshaller).b(LikeListByTypeQuery.PageInfo.FIELDS[0], params.__typename);
        ((e.b.a.e.f.b_2) marshaller).b(LikeListByTypeQuery.PageInfo.FIELDS[1], params.endCursor);
        ((e.b.a.e.f.b_2) marshaller).b(LikeListByTypeQuery.PageInfo.FIELDS[2], params.hasNextPage);
    }
}
