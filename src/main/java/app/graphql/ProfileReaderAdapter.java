/*
 * Reads the node of a FeedQuery.AsTopicCardFeedEdge by passing the reader to the nodeMapper of the
 * AsTopicCardFeedEdgeMapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class ProfileReaderAdapter implements s.d_2 {
    public final FeedQuery.AsTopicCardFeedEdge.AsTopicCardFeedEdgeMapper asTopicCardFeedEdgeMapper;

    public ProfileReaderAdapter(FeedQuery.AsTopicCardFeedEdge.AsTopicCardFeedEdgeMapper asTopicCardFeedEdgeMapper) {
        this.asTopicCardFeedEdgeMapper = asTopicCardFeedEdgeMapper;
    }

    @Override
    public Object a(s reader) {
        return this.asTopicCardFeedEdgeMapper.nodeMapper.a(reader);
    }
}
