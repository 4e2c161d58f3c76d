package app.graphql;

import e.b.a.a.s;

public class ChatFetcherAdapterB implements s.d_2 {
    public final NoticeSummaryQuery.Data.DataMapper mapper;

    public ChatFetcherAdapterB(NoticeSummaryQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        // Reads one NoticeListSummary with the mapper's noticeListSummaryMapper and returns it as
        // is.
        NoticeSummaryQuery.NoticeListSummary summary = mapper.noticeListSummaryMapper.a(reader);
        return summary;
    }
}
