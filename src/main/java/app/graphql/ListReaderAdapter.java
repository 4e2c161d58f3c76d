/*
 * List-item reader for the feed: each item is read through a new ProfileFieldAdapter that calls
 * back into feedMapper.edgeMapper, which builds the element.
 */
package app.graphql;

import e.b.a.a.s;

public class ListReaderAdapter implements s.c_2 {
    public final FeedQuery.Feed.FeedMapper feedMapper;

    public ListReaderAdapter(FeedQuery.Feed.FeedMapper feedMapper) {
        this.feedMapper = feedMapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        ProfileFieldAdapter profileFieldAdapter = new ProfileFieldAdapter(this);
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(profileFieldAdapter);
    }
}
