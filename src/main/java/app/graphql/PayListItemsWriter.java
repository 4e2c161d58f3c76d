/*
 * Writes each topic node in the list as one item through the node's own marshaller, keeping list
 * order; an empty list writes nothing.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class PayListItemsWriter implements t.b_2 {
    public PayListItemsWriter(final TopicCardMarshaller marshaller) {
    }

    @Override
    public void a(final List items, final t.a_2 listItemWriter) {
        for (final FeedQuery.TopicNode item : (List<FeedQuery.TopicNode>) items) {
            final r writer = item.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(writer);
        }
    }
}
