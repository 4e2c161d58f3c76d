/*
 * Field adapter that reads the feed's page info by passing the reader to pageInfoMapper on the
 * owning FeedMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class PageFieldAdapter implements s.d_2 {
    public final FeedQuery.Feed.FeedMapper mapper;

    public PageFieldAdapter(FeedQuery.Feed.FeedMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.pageInfoMapper.a(reader);
    }
}
