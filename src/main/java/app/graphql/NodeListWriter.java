/*
 * Writes a list field by handing each GetProductsQuery.Privilege item's marshaller, in list order,
 * to the supplied list item writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class NodeListWriter implements t.b_2 {

    public NodeListWriter(ParamsWriter paramsWriter) {
    }

    @Override
    public void a(List items, t.a_2 listItemWriter) {
        for (GetProductsQuery.Privilege item : (List<GetProductsQuery.Privilege>) items) {
            r marshaller = item.marshaller();
            ((e.b.a.e.f.b_2.b_3)listItemWriter).a(marshaller);
        }
    }
}
