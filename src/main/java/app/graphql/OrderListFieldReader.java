/*
 * Reads the orderList field by handing the reader to the shared data mapper's orderListMapper and
 * returning its OrderList unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class OrderListFieldReader implements s.d_2 {
    public final OrderListQuery.Data.DataMapper mapper;

    public OrderListFieldReader(OrderListQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public OrderListQuery.OrderList a(s responseReader) {
        return this.mapper.orderListMapper.a(responseReader);
    }
}
