/*
 * Reads one BlockListQuery.Edge from a list element by handing the cast element a
 * FeedRequestAdapter, which uses this factory's BlockedUsers mapper to read the edge.
 */
package app.graphql;

import e.b.a.a.s;

public class ProfileRequestFactory implements s.c_2<BlockListQuery.Edge> {

    public final BlockListQuery.BlockedUsers.Mapper source;

    public ProfileRequestFactory(BlockListQuery.BlockedUsers.Mapper source) {
        this.source = source;
    }

    @Override
    public BlockListQuery.Edge a(s.b_2 readerWrapper) {
        return ((e.b.a.e.f.a_2.a_3) readerWrapper).a(new FeedRequestAdapter(this));
    }
}
