/*
 * Writes an OrderListQuery.Data response by giving the writer the orderList object's own
 * marshaller under the first entry of Data.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class SettingsProviderAdapter implements r {
    public final OrderListQuery.Data listener;

    public SettingsProviderAdapter(OrderListQuery.Data listener) {
        this.listener = listener;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(OrderListQuery.Data.FIELDS[0], this.listener.orderList.marshaller());
    }
}
