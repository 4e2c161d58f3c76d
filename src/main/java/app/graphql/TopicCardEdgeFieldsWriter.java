/*
 * Holds one FeedQuery.AsTopicCardFeedEdge in the field named profileInput and writes it onto a
 * writer cast to e.b.a.e.f.b_2, nesting the node through its own marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class TopicCardEdgeFieldsWriter implements r {
    public final FeedQuery.AsTopicCardFeedEdge profileInput;

    public TopicCardEdgeFieldsWriter(FeedQuery.AsTopicCardFeedEdge asTopicCardFeedEdge) {
        this.profileInput = asTopicCardFeedEdge;
    }

    /**
     * Writes typename, cursor and node in FIELDS order 0 to 2. A null node is written as null
     * rather than skipped.
     */
    @Override
    public void a(t writer) {
        p typenameField = FeedQuery.AsTopicCardFeedEdge.RESPONSE_FIELDS[0];
        String typename = this.profileInput.typename;
        // The cast throws ClassCastException if the writer is another implementation.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p cursorField = FeedQuery.AsTopicCardFeedEdge.RESPONSE_FIELDS[1];
        String cursor = this.profileInput.cursor;
        responseWriter.b(cursorField, cursor);
        p nodeField = FeedQuery.AsTopicCardFeedEdge.RESPONSE_FIELDS[2];
        FeedQuery.TopicCardNode topicCardNode = this.profileInput.node;
        // For a non-null node, the node's marshaller writes its fields inside the nested object.
        responseWriter.a(nodeField, topicCardNode != null ? topicCardNode.marshaller() : null);
    }
}
