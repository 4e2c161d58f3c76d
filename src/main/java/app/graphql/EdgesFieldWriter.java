/*
 * Writes a products result in FIELDS order: __typename, then the edges list with a
 * ResponseListWriter built on this object, then pageInfo through its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class EdgesFieldWriter implements r {
    public final GetProductsQuery.Products products;

    public EdgesFieldWriter(GetProductsQuery.Products products) {
        this.products = products;
    }

    @Override
    public void a(t writer) {
        // The cast assumes the writer has this concrete type; any other type throws
        // ClassCastException.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(GetProductsQuery.Products.FIELDS[0], products.typename);
        responseWriter.a(GetProductsQuery.Products.FIELDS[1], products.edges, new ResponseListWriter(this));
        // pageInfo is used without a null check, so it must be present.
        responseWriter.a(GetProductsQuery.Products.FIELDS[2], products.pageInfo.marshaller());
    }
}
