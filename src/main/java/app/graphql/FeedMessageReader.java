/*
 * Reads a FeedQuery.Feed by passing the reader to the feed mapper of the data mapper supplied at
 * construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedMessageReader implements s.d_2<FeedQuery.Feed> {

    public final FeedQuery.Data.DataMapper source;

    public FeedMessageReader(FeedQuery.Data.DataMapper source) {
        this.source = source;
    }

    @Override
    public FeedQuery.Feed a(final s reader) {
        return source.feedMapper.a(reader);
    }
}
