/*
 * Reads a FeedQuery edge through the edge mapper's momentFeedEdgeMapper, whatever typename is
 * passed. The typename argument is never consulted.
 */
package app.graphql;

import e.b.a.a.s;

public class ResolverAdapter implements s.a_2 {
    public final FeedQuery.FeedEdge.FeedEdgeMapper feedEdgeMapper;

    public ResolverAdapter(FeedQuery.FeedEdge.FeedEdgeMapper mapper) {
        this.feedEdgeMapper = mapper;
    }

    @Override
    public Object a(String typename, s reader) {
        return this.feedEdgeMapper.momentFeedEdgeMapper.a(reader);
    }
}
