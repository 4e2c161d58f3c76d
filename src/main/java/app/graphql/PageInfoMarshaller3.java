/*
 * Writes a NoticeViewQuery.Button, not a page-info object, to the response writer. It puts
 * typename, action, background, icon and text under Button.FIELDS indices 0 to 4. Each value must
 * stay at the index of its matching FIELDS entry.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PageInfoMarshaller3 implements r {
    public final NoticeViewQuery.Button pageInfo;

    public PageInfoMarshaller3(NoticeViewQuery.Button pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void a(t responseWriter) {
        ((e.b.a.e.f.b_2) responseWriter).b(NoticeViewQuery.Button.FIELDS[0], this.pageInfo.typename);
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) responseWriter;
        writer.b(NoticeViewQuery.Button.FIELDS[1], this.pageInfo.action);
        writer.b(NoticeViewQuery.Button.FIELDS[2], this.pageInfo.background);
        writer.b(NoticeViewQuery.Button.FIELDS[3], this.pageInfo.icon);
        writer.b(NoticeViewQuery.Button.FIELDS[4], this.pageInfo.text);
    }
}
