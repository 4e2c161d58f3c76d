/*
 * Hands each list element, read as an EdgeListQuery.Edge, to the item writer as that edge's
 * marshaller, in list order.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ListDispatchAdapter implements t.b_2 {
    public ListDispatchAdapter(EdgeListWriter listener) {
    }

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        for (EdgeListQuery.Edge item : (List<EdgeListQuery.Edge>) list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(item.marshaller());
        }
    }
}
