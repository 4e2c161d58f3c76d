package app.graphql;

import e.b.a.a.s;

/**
 * Adapter that hands nested reads to the mapper's showedUserMapper.
 */
public class FieldReaderAdapter3 implements s.d_2 {
    public final NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper mapper;

    public FieldReaderAdapter3(NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s s) {
        // Returns whatever showedUserMapper builds for this reader.
        return this.mapper.showedUserMapper.a(s);
    }
}
