/*
 * Reads one node of a TopicPublishListQuery edge by delegating a(reader) to the edge mapper's
 * nodeMapper and returning its result.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicPublishNodeReader implements s.d_2 {
    public final TopicPublishListQuery.Edge.EdgeMapper mapper;

    public TopicPublishNodeReader(TopicPublishListQuery.Edge.EdgeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.nodeMapper.a(reader);
    }
}
