/*
 * Writes a NoticeListSummary field by field in $responseFields order: typename, message,
 * unreadCount, showedUserLikeAt, then the nested showedUser.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class NoticeListSummaryFieldMarshaller implements r {
    public final NoticeSummaryQuery.NoticeListSummary noticeListSummary;

    public NoticeListSummaryFieldMarshaller(NoticeSummaryQuery.NoticeListSummary noticeListSummary) {
        this.noticeListSummary = noticeListSummary;
    }

    @Override
    public void a(t writer) {
        p field = NoticeSummaryQuery.NoticeListSummary.$responseFields[0];
        String typename = this.noticeListSummary.__typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        field = NoticeSummaryQuery.NoticeListSummary.$responseFields[1];
        String message = this.noticeListSummary.message;
        ((e.b.a.e.f.b_2) writer).b(field, message);
        field = NoticeSummaryQuery.NoticeListSummary.$responseFields[2];
        ((e.b.a.e.f.b_2) writer).a(field, Integer.valueOf(this.noticeListSummary.unreadCount));
        field = NoticeSummaryQuery.NoticeListSummary.$responseFields[3];
        String showedUserLikeAt = this.noticeListSummary.showedUserLikeAt;
        ((e.b.a.e.f.b_2) writer).b(field, showedUserLikeAt);
        field = NoticeSummaryQuery.NoticeListSummary.$responseFields[4];
        // When showedUser is missing, null is written for field 4 and marshaller() is not called
        // on it. Otherwise the nested object's own marshaller writes its fields.
        NoticeSummaryQuery.ShowedUser showedUser = this.noticeListSummary.showedUser;
        ((e.b.a.e.f.b_2) writer).a(field, showedUser != null ? showedUser.marshaller() : null);
    }
}
