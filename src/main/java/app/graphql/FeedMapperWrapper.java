package app.graphql;

import e.b.a.a.s;

/**
 * Reads a moment feed edge's node through the edge mapper's nodeMapper.
 */
public class FeedMapperWrapper implements s.d_2 {
    public final FeedQuery.AsMomentFeedEdge.AsMomentFeedEdgeMapper mapper;

    public FeedMapperWrapper(FeedQuery.AsMomentFeedEdge.AsMomentFeedEdgeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.nodeMapper.a(reader);
    }
}
