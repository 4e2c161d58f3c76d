/*
 * Writes an order list as its typename, then the node list through an OrderListNodesWriter built
 * around this writer, then the pageInfo object through its own marshaller, using FIELDS entries 0,
 * 1 and 2 in that order.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

import java.util.List;

public class ListFieldsWriter implements r {
    public final OrderListQuery.OrderList source;

    public ListFieldsWriter(OrderListQuery.OrderList source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = OrderListQuery.OrderList.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2) t).b(field, typename);
        p[] arr2 = OrderListQuery.OrderList.FIELDS;
        p field2 = arr2[1];
        List<OrderListQuery.Node> nodes = source.nodes;
        OrderListNodesWriter listWriter = new OrderListNodesWriter(this);
        ((b_2) t).a(field2, nodes, listWriter);
        p[] arr3 = OrderListQuery.OrderList.FIELDS;
        p field3 = arr3[2];
        OrderListQuery.PageInfo pageInfo = source.pageInfo;
        // pageInfo is dereferenced without a null check, so it must be set before this runs.
        r marshaller = pageInfo.marshaller();
        ((b_2) t).a(field3, marshaller);
    }
}
