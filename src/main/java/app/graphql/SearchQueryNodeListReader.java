package app.graphql;

import e.b.a.a.s;

/**
 * Reads each search node with the search mapper's node mapper.
 */
public class SearchQueryNodeListReader implements s.c_2 {
    public final SearchQuery.Search.SearchMapper mapper;

    public SearchQueryNodeListReader(SearchQuery.Search.SearchMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a((s.d_2<SearchQuery.Node>) mapper.nodeFieldMapper::a);
    }
}
