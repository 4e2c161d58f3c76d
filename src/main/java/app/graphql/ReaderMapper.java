/*
 * Reads each OrderListQuery order list item by casting its reader to e.b.a.e.f.a_2.a_3, which
 * throws for any other type, and passing a ReaderMapperValueReader built over this instance.
 */
package app.graphql;

import e.b.a.a.s;

public class ReaderMapper implements s.c_2 {
    public final OrderListQuery.OrderList.OrderListMapper factory;
    public ReaderMapper(OrderListQuery.OrderList.OrderListMapper factory) {
        this.factory = factory;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new ReaderMapperValueReader(this));
    }
}
