/*
 * Reads an OrderListQuery page info object by passing each reader to the pageInfoFieldMapper of
 * the OrderListMapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldReaderAdapter implements s.d_2 {
    public final OrderListQuery.OrderList.OrderListMapper orderListMapper;

    public FieldReaderAdapter(OrderListQuery.OrderList.OrderListMapper orderListMapper) {
        this.orderListMapper = orderListMapper;
    }

    @Override
    public Object a(s reader) {
        return this.orderListMapper.pageInfoFieldMapper.a(reader);
    }
}
