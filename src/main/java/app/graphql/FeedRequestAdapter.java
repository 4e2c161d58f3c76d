/*
 * Reads one BlockListQuery.Edge: it reaches through the ProfileRequestFactory to its BlockedUsers
 * mapper and applies that mapper's edge field mapper to the reader.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedRequestAdapter implements s.d_2<BlockListQuery.Edge> {

    public final ProfileRequestFactory source;

    public FeedRequestAdapter(ProfileRequestFactory source) {
        this.source = source;
    }

    @Override
    public BlockListQuery.Edge a(s reader) {
        final BlockListQuery.Edge.Mapper marshaller = source.source.edgeFieldMapper;
        return marshaller.a(reader);
    }
}
