/*
 * Holds one TopicPublishListQuery.TopicList and writes it, nesting pageInfo and each edge through
 * their own marshallers.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class TopicPublishTopicListMarshaller implements r {
    public final TopicPublishListQuery.TopicList topicList;

    public TopicPublishTopicListMarshaller(TopicPublishListQuery.TopicList topicList) {
        this.topicList = topicList;
    }

    @Override
    public void a(t writer) {
        // Writes typename, pageInfo and edges in TopicList.FIELDS order.
        writer.b(TopicPublishListQuery.TopicList.FIELDS[0], topicList.typename);
        // pageInfo has no null check, so a missing pageInfo throws NullPointerException.
        writer.a(TopicPublishListQuery.TopicList.FIELDS[1], topicList.pageInfo.marshaller());
        writer.a(TopicPublishListQuery.TopicList.FIELDS[2], topicList.edges, new t.b_2() {
            @Override
            public void a(List items, t.a_2 itemWriter) {
                // Edges are written in list order; an element of another type throws
                // ClassCastException when the loop casts it.
                for (TopicPublishListQuery.Edge edge : (List<TopicPublishListQuery.Edge>) items) {
                    itemWriter.a(edge.marshaller());
                }
            }
        });
    }
}
