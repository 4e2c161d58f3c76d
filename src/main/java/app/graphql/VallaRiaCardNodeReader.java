/*
 * Reads the card node of a feed edge by passing the response reader to the edge mapper's node
 * mapper and returning what it yields.
 */
package app.graphql;

import e.b.a.a.s;

public class VallaRiaCardNodeReader implements s.d_2 {
    public final FeedQuery.AsVallaRiaCardFeedEdge.AsVallaRiaCardFeedEdgeMapper mapper;

    public VallaRiaCardNodeReader(FeedQuery.AsVallaRiaCardFeedEdge.AsVallaRiaCardFeedEdgeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public FeedQuery.VallaRiaCardNode a(s responseReader) {
        return mapper.nodeMapper.a(responseReader);
    }
}
