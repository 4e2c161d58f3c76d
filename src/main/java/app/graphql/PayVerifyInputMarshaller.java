/*
 * Writes a NoticeViewQuery content object (not a pay input) in FIELDS order: typename, button,
 * desc, icon, title.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PayVerifyInputMarshaller implements r {
    final NoticeViewQuery.Content content;

    public PayVerifyInputMarshaller(NoticeViewQuery.Content content) {
        this.content = content;
    }

    /**
     * A null button is written as null. icon has its marshaller() called directly, so it must be
     * non-null or a NullPointerException is thrown.
     */
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(NoticeViewQuery.Content.FIELDS[0], content.typename);
        ((e.b.a.e.f.b_2) t).a(NoticeViewQuery.Content.FIELDS[1], content.button != null ? content.button.marshaller() : null);
        ((e.b.a.e.f.b_2) t).b(NoticeViewQuery.Content.FIELDS[2], content.desc);
        ((e.b.a.e.f.b_2) t).a(NoticeViewQuery.Content.FIELDS[3], content.icon.marshaller());
        ((e.b.a.e.f.b_2) t).b(NoticeViewQuery.Content.FIELDS[4], content.title);
    }
}
