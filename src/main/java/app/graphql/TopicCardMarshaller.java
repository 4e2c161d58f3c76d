/*
 * Writes a topic card as its typename under RESPONSE_FIELDS[0], then its topics list under
 * RESPONSE_FIELDS[1]. Each topic in that list is written by a PayListItemsWriter through the
 * topic's own marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

import java.util.List;

public class TopicCardMarshaller implements r {
    public final FeedQuery.AsTopicCard source;

    public TopicCardMarshaller(FeedQuery.AsTopicCard source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = FeedQuery.AsTopicCard.RESPONSE_FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2)t).b(field, typename);
        p field2 = FeedQuery.AsTopicCard.RESPONSE_FIELDS[1];
        List<FeedQuery.TopicNode> topics = source.topics;
        // The writer is built around this marshaller, and list order is kept.
        PayListItemsWriter listItemsWriter = new PayListItemsWriter(this);
        ((b_2)t).a(field2, topics, listItemsWriter);
    }
}
