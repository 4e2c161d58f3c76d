/*
 * Writes a list of OrderListQuery.Node items by passing each item's own marshaller to the item
 * writer, in list order.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class OrderListNodesWriter implements t.b_2 {
    public OrderListNodesWriter(ListFieldsWriter marshaller) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        for (OrderListQuery.Node item : (List<OrderListQuery.Node>) items) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(item.marshaller());
        }
    }
}
