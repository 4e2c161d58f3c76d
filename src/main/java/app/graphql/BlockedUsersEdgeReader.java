package app.graphql;

import e.b.a.a.s;

public class BlockedUsersEdgeReader implements s.d_2{
        public final BlockListQuery.BlockedUsers.Mapper mapper;

        public BlockedUsersEdgeReader(BlockListQuery.BlockedUsers.Mapper mapper) {
            this.mapper = mapper;
        }

        /**
         * Reads one blocked-user edge through mapper.edgeFieldMapper, so mapper must not be null.
         */
        @Override
        public Object a (s reader) {
            return mapper.edgeFieldMapper.a(reader);
        }
}
