/*
 * Supplies the fixed operation name "getOrderList" from its name method.
 */
package app.graphql;

public final class OrderListOperationName implements e.b.a.a.m_2 {
    public OrderListOperationName() {
    }

    @Override // e.b.a.a.m_2
    public String name() {
        return "getOrderList";
    }
}
