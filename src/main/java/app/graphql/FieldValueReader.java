/*
 * Reads a FeedQuery feed edge through topicCardFeedEdgeMapper. The typename argument is ignored,
 * so every edge goes to that one mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldValueReader implements s.a_2 {
    final FeedQuery.FeedEdge.FeedEdgeMapper feedEdgeMapper;

    public FieldValueReader(FeedQuery.FeedEdge.FeedEdgeMapper feedEdgeMapper) {
        this.feedEdgeMapper = feedEdgeMapper;
    }

    public Object a(String typename, s reader) {
        return this.feedEdgeMapper.topicCardFeedEdgeMapper.a(reader);
    }
}
