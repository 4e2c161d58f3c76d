/*
 * Forwards the reader to the search mapper's pageInfoFieldMapper and returns whatever it reads,
 * adding no logic of its own.
 */
package app.graphql;

import e.b.a.a.s;

public class ReaderDelegate implements s.d_2 {
    public final SearchQuery.Search.SearchMapper searchMapper;

    public ReaderDelegate(SearchQuery.Search.SearchMapper mapper) {
        this.searchMapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.searchMapper.pageInfoFieldMapper.a(reader);
    }
}
