/*
 * Resolves a SearchQuery user fragment by handing the reader and typename to the fragmentsMapper
 * of the AsUserMapper held here.
 */
package app.graphql;

import e.b.a.a.s;

public class FragmentFieldReader implements s.a_2 {
    public final SearchQuery.AsUser.AsUserMapper asUserMapper;

    public FragmentFieldReader(SearchQuery.AsUser.AsUserMapper asUserMapper) {
        this.asUserMapper = asUserMapper;
    }

    @Override
    public Object a(String typename, s reader) {
        // The callback receives (typename, reader), but fragmentsMapper.a takes them in the order
        // (reader, typename).
        return this.asUserMapper.fragmentsMapper.a(reader, typename);
    }
}
