/*
 * Writes a search page-info object as four scalar fields, in the order of
 * SearchQuery.PageInfo.FIELDS: typename, start cursor, end cursor and the has-next flag.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class PageInfoMarshaller2 implements r {
    public final SearchQuery.PageInfo pageInfo;

    public PageInfoMarshaller2(SearchQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void a(t writer) {
        p typeNameField = SearchQuery.PageInfo.FIELDS[0];
        String typeName = pageInfo.typename;
        ((e.b.a.e.f.b_2) writer).b(typeNameField, typeName);

        // Each value goes to the writer exactly as read, with no null check, so how a missing
        // cursor or flag is handled is left to the writer.
        p startCursorField = SearchQuery.PageInfo.FIELDS[1];
        String start = pageInfo.startCursor;
        ((e.b.a.e.f.b_2) writer).b(startCursorField, start);

        p endCursorField = SearchQuery.PageInfo.FIELDS[2];
        String end = pageInfo.endCursor;
        ((e.b.a.e.f.b_2) writer).b(endCursorField, end);

        p hasNextPageField = SearchQuery.PageInfo.FIELDS[3];
        Boolean hasNext = pageInfo.hasNextPage;
        ((e.b.a.e.f.b_2) writer).b(hasNextPageField, hasNext);
    }
}
