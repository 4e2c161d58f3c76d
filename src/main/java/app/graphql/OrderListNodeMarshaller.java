/*
 * Writes one order list node under OrderListQuery.Node.FIELDS in index order: typename, id, price,
 * productId, then purchasedAt.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class OrderListNodeMarshaller implements r {
    public final OrderListQuery.Node node;

    public OrderListNodeMarshaller(OrderListQuery.Node node) {
        this.node = node;
    }

    @Override
    public void a(t writer) {
        // The cast throws ClassCastException if the writer is another implementation.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(OrderListQuery.Node.FIELDS[0], node.typename);
        responseWriter.b(OrderListQuery.Node.FIELDS[1], node.id);
        responseWriter.b(OrderListQuery.Node.FIELDS[2], node.price);
        responseWriter.b(OrderListQuery.Node.FIELDS[3], node.productId);
        // purchasedAt goes through the p.c_2 overload, so FIELDS[4] must be a p.c_2 or the cast
        // throws.
        responseWriter.a((p.c_2) OrderListQuery.Node.FIELDS[4], node.purchasedAt);
    }
}
