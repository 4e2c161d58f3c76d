/*
 * Writes a NotificationListQuery.PageInfo as three values, typename, endCursor and hasNextPage, in
 * that order. Each value is paired with the descriptor at the same index of PageInfo.FIELDS, so
 * those indexes must stay in line with the array.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PublishInputMarshaller implements r {
    public final NotificationListQuery.PageInfo publishInput;

    public PublishInputMarshaller(NotificationListQuery.PageInfo publishInput) {
        this.publishInput = publishInput;
    }

    @Override
    public void a(t writer) {
        /* marshal all properties */
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(NotificationListQuery.PageInfo.FIELDS[0], publishInput.typename);
        responseWriter.b(NotificationListQuery.PageInfo.FIELDS[1], publishInput.endCursor);
        responseWriter.b(NotificationListQuery.PageInfo.FIELDS[2], publishInput.hasNextPage);
    }
}
