/*
 * Reads each list item by casting its reader to e.b.a.e.f.a_2.a_3, which throws for any other
 * type, and handing it a TopicCardItemReader built over this instance.
 */
package app.graphql;

import e.b.a.a.s;

public class ListItemReaderFactory implements s.c_2 {
    public final FeedQuery.AsTopicCard.AsTopicCardMapper factory;

    public ListItemReaderFactory(FeedQuery.AsTopicCard.AsTopicCardMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new TopicCardItemReader(this));
    }
}
