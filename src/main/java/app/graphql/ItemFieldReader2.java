/*
 * Reads one object for the topic post list by delegating to the owning mapper's
 * pageInfoFieldMapper and returning it untyped.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemFieldReader2 implements s.d_2 {
    public final GetListByTopicQuery.PostList.Mapper mapper;

    public ItemFieldReader2(GetListByTopicQuery.PostList.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.pageInfoFieldMapper.a(reader);
    }
}
