package app.graphql;

import e.b.a.a.s;

/**
 * Reads the blocked-users edges list, each item through a BlockedUsersEdgeReader on the same mapper.
 */
public class BlockListEdgesReader implements s.c_2 {
    public final BlockListQuery.BlockedUsers.Mapper mapper;

    public BlockListEdgesReader(BlockListQuery.BlockedUsers.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(new BlockedUsersEdgeReader(mapper));
    }
}
