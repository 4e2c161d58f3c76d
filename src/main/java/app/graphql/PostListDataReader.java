/*
 * Reads the postList object by handing the reader to the shared data mapper's postListFieldMapper
 * and returning its result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class PostListDataReader implements s.d_2 {
    public final PostListQuery.Data.DataMapper mapper;

    public PostListDataReader(PostListQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.postListFieldMapper.a(reader);
    }
}
