/*
 * Writes the product query's root data as its single products field, using the products value's
 * own marshaller; data.products must be non-null.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProductsDataMarshaller implements e.b.a.a.r {
    public final GetProductsQuery.Data data;

    public ProductsDataMarshaller(GetProductsQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p productsField = GetProductsQuery.Data.FIELDS[0];
        r products = data.products.marshaller();
        ((e.b.a.e.f.b_2) writer).a(productsField, products);
    }
}
