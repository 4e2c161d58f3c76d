/*
 * Writes a NotificationListQuery.NoticeList: the typename first, then the nodes through an
 * ItemListMarshaller bound to this object, then pageInfo through its marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ListMarshaller2 implements r {
    public final NotificationListQuery.NoticeList noticeList;

    public ListMarshaller2(NotificationListQuery.NoticeList noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(NotificationListQuery.NoticeList.fields[0], noticeList.typename);
        responseWriter.a(NotificationListQuery.NoticeList.fields[1], noticeList.nodes, new ItemListMarshaller(this));
        // pageInfo is dereferenced directly, so it must not be null.
        responseWriter.a(NotificationListQuery.NoticeList.fields[2], noticeList.pageInfo.marshaller());
    }
}
