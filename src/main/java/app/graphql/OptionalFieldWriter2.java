/*
 * Writes the noticeList field of a NotificationListQuery result, passing null instead of a
 * marshaller when the list object is absent.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFieldWriter2 implements r {
    public final NotificationListQuery.Data data;

    public OptionalFieldWriter2(NotificationListQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(NotificationListQuery.Data.FIELDS[0], data.noticeList != null ? data.noticeList.marshaller() : null);
    }
}
