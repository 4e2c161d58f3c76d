/*
 * Resolves a value by calling the wrapped mapper's fragmentsFieldMapper with the two arguments in
 * swapped order, returning its result as is.
 */
package app.graphql;

import e.b.a.a.s;

public class ParamResolverAdapter implements s.a_2 {
    public final PostListQuery.AsUser.AsUserMapper listener;

    public ParamResolverAdapter(PostListQuery.AsUser.AsUserMapper fieldMapper) {
        this.listener = fieldMapper;
    }

    @Override
    public Object a(String reader, s v) {
        return this.listener.fragmentsFieldMapper.a(v, reader);
    }
}
