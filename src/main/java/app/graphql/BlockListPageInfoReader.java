package app.graphql;

import e.b.a.a.s;

/**
 * Reads the blocked-users page info through the mapper's pageInfoFieldMapper.
 */
public class BlockListPageInfoReader implements s.d_2 {
    public final BlockListQuery.BlockedUsers.Mapper mapper;

    public BlockListPageInfoReader(BlockListQuery.BlockedUsers.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.pageInfoFieldMapper.a(reader);
    }
}
