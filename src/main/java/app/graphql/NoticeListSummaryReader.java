package app.graphql;

import e.b.a.a.s;

public class NoticeListSummaryReader implements s.d_2 {
    public final NoticeSummaryQuery.Data.DataMapper mapper;

    public NoticeListSummaryReader(NoticeSummaryQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        // Reads one NoticeListSummary with the mapper's noticeListSummaryFieldMapper and returns it as
        // is.
        return mapper.noticeListSummaryFieldMapper.a(reader);
    }
}
