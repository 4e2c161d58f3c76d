/*
 * Writes a notice-view result: it casts the writer and writes data.appNotices under
 * NoticeViewQuery.Data.FIELDS[0], with a FragmentListWriter handling the list.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ListWriter3 implements r {
    public final NoticeViewQuery.Data data;

    public ListWriter3(NoticeViewQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p[] fields = NoticeViewQuery.Data.FIELDS;
        ((e.b.a.e.f.b_2) writer).a(fields[0], data.appNotices, new FragmentListWriter(this));
    }
}
