/*
 * Delegates every read to the mapper's userFeedEdgeMapper and ignores the typename argument, so
 * every typename is mapped the same way.
 */
package app.graphql;

import e.b.a.a.s;

public class TypedReader implements s.a_2 {
    public final FeedQuery.FeedEdge.FeedEdgeMapper reader;

    public TypedReader(FeedQuery.FeedEdge.FeedEdgeMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(String typename, s responseReader) {
        return reader.userFeedEdgeMapper.a(responseReader);
    }
}
