/*
 * Writes a list of GetProductsQuery edges in list order. Each item is cast to Edge, and its
 * marshaller goes to the item writer; any other item type throws ClassCastException.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class ResponseListWriter implements t.b_2 {
    public ResponseListWriter(EdgesFieldWriter fieldWriter) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            GetProductsQuery.Edge item = (GetProductsQuery.Edge) iterator.next();
            r marshaller = item.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(marshaller);
        }
    }
}
