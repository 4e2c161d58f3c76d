/*
 * Hands a notice icon to the writer through its b method in FIELDS order: typename, background,
 * then foreground.
 */
package app.graphql;

import app.graphql.NoticeViewQuery.Icon;
import e.b.a.a.r;
import e.b.a.a.t;

public class QueryMarshaller implements r {
    public final Icon icon;

    public QueryMarshaller(Icon icon) {
        this.icon = icon;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(Icon.FIELDS[0], this.icon.typename);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(Icon.FIELDS[1], this.icon.background);
        responseWriter.b(Icon.FIELDS[2], this.icon.foreground);
    }
}
