package app.graphql;

import e.b.a.a.s;

public class ValueReader2 implements s.a_2 {
    final FeedQuery.FeedEdge.FeedEdgeMapper feedEdgeMapper;

    public ValueReader2(FeedQuery.FeedEdge.FeedEdgeMapper feedEdgeMapper) {
        this.feedEdgeMapper = feedEdgeMapper;
    }

    /**
     * The string argument is ignored. Every read goes to vallaRiaCardFeedEdgeMapper.
     */
    public Object a(String typename, s reader) {
        return this.feedEdgeMapper.vallaRiaCardFeedEdgeMapper.a(reader);
    }
}
