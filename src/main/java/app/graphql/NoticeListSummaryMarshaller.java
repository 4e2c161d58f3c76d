/*
 * Writes the noticeListSummary object under the first response field, or passes null when the
 * summary is absent so that no marshaller is called.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NoticeListSummaryMarshaller implements r {
  public final NoticeSummaryQuery.Data data;

  public NoticeListSummaryMarshaller(NoticeSummaryQuery.Data data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    writer.a(NoticeSummaryQuery.Data.$responseFields[0], data.noticeListSummary != null ? data.noticeListSummary.marshaller() : null);
  }
}
