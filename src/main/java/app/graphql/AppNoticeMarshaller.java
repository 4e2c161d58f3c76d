/*
 * Serializes one NoticeViewQuery notice into a response writer, writing its five fields in the
 * order of AppNotice.FIELDS. The nested content object is handed to its own marshaller. Every
 * write casts the writer to e.b.a.e.f.b_2, so any other writer type throws ClassCastException.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class AppNoticeMarshaller implements e.b.a.a.r {
        public final NoticeViewQuery.AppNotice appNotice;

        public AppNoticeMarshaller(NoticeViewQuery.AppNotice appNotice) {
            this.appNotice = appNotice;
        }

        @Override
        public void a(t writer) {
            p typenameField = NoticeViewQuery.AppNotice.FIELDS[0];
            String typename = appNotice.typename;
            ((e.b.a.e.f.b_2) writer).b(typenameField, typename);

            p contentP = NoticeViewQuery.AppNotice.FIELDS[1];
            // content is dereferenced without a check, so a null content fails here, after the
            // typename is written and before the remaining three fields.
            r contentR = appNotice.content.marshaller();
            ((e.b.a.e.f.b_2) writer).a(contentP, contentR);

            ((e.b.a.e.f.b_2) writer).a(NoticeViewQuery.AppNotice.FIELDS[2], Integer.valueOf(appNotice.dismissSeconds));
            ((e.b.a.e.f.b_2) writer).b(NoticeViewQuery.AppNotice.FIELDS[3], appNotice.showAction);
            ((e.b.a.e.f.b_2) writer).b(NoticeViewQuery.AppNotice.FIELDS[4], appNotice.style.value);
        }
}
