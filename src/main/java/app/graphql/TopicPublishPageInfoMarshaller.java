/*
 * Writes a page info of the topic publish list to the response in declared field order: type name,
 * start cursor, end cursor and the has-next-page flag.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicPublishPageInfoMarshaller implements r {
    public final TopicPublishListQuery.PageInfo data;

    public TopicPublishPageInfoMarshaller(TopicPublishListQuery.PageInfo data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(TopicPublishListQuery.PageInfo.FIELDS[0], data.typename);
        // Cursor values are passed as they are, so a null cursor reaches the writer as null.
        _writer.b(TopicPublishListQuery.PageInfo.FIELDS[1], data.startCursor);
        _writer.b(TopicPublishListQuery.PageInfo.FIELDS[2], data.endCursor);
        _writer.b(TopicPublishListQuery.PageInfo.FIELDS[3], data.hasNextPage);
    }
}
