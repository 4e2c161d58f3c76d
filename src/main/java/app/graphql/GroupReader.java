/*
 * Reads a SearchQuery result item by casting the context to e.b.a.e.f.a_2.a_3 and handing it an
 * ObjectReaderTwo, which calls nodeFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class GroupReader implements s.c_2 {
    final SearchQuery.Search.SearchMapper searchMapper;

    public GroupReader(SearchQuery.Search.SearchMapper searchMapper) {
        this.searchMapper = searchMapper;
    }

    public Object a(s.b_2 readerContext) {
        return ((e.b.a.e.f.a_2.a_3) readerContext).a(new ObjectReaderTwo(this));
    }
}
