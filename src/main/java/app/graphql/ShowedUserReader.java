package app.graphql;

import e.b.a.a.s;

/**
 * Adapter that hands nested reads to the mapper's showedUserFieldMapper.
 */
public class ShowedUserReader implements s.d_2 {
    public final NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper mapper;

    public ShowedUserReader(NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s s) {
        // Returns whatever showedUserFieldMapper builds for this reader.
        return this.mapper.showedUserFieldMapper.a(s);
    }
}
