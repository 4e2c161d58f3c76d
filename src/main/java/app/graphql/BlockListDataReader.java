/*
 * Serves a single object field: the returned Object is exactly what the mapper's field mapper
 * builds from the reader.
 */
package app.graphql;

import e.b.a.a.s;

/**
 * Reads blockedUsers through the data mapper's blockedUsersFieldMapper.
 */
public class BlockListDataReader implements s.d_2 {
    public final BlockListQuery.Data.Mapper mapper;

    public BlockListDataReader(BlockListQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.blockedUsersFieldMapper.a(reader);
    }
}
