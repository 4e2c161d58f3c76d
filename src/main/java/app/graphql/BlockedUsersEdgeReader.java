package app.graphql;

import e.b.a.a.s;

public class BlockedUsersEdgeReader implements s.d_2{
        public final BlockListQuery.BlockedUsers.BlockedUsersMapper mapper;

        public BlockedUsersEdgeReader(BlockListQuery.BlockedUsers.BlockedUsersMapper mapper) {
            this.mapper = mapper;
        }

        /**
         * Reads one blocked-user edge through mapper.edgeMapper, so mapper must not be null.
         */
        @Override
        public Object a (s reader) {
            return mapper.edgeMapper.a(reader);
        }
}
