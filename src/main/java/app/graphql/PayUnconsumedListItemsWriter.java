/*
 * Writes each PayUnconsumedList element as one list item through the element's own marshaller(),
 * keeping list order; an empty list writes nothing.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class PayUnconsumedListItemsWriter implements t.b_2 {
    public PayUnconsumedListItemsWriter(final PayUnconsumedListDataMarshaller paramb) {
    }

    @Override
    public void a(final List items, final t.a_2 listItemWriter) {
        for (final PayUnconsumedListQuery.PayUnconsumedList item : (List<PayUnconsumedListQuery.PayUnconsumedList>) items) {
            final r writer = item.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(writer);
        }
    }
}
