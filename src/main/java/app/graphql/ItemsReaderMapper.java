/*
 * List-item reader for products: each item is read through a new DetailFieldAdapter tied to this
 * object, so productsMapper.edgeMapper builds it; a reader of another type fails the cast.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemsReaderMapper implements s.c_2 {
    public final GetProductsQuery.Products.ProductsMapper productsMapper;

    public ItemsReaderMapper(GetProductsQuery.Products.ProductsMapper productsMapper) {
        this.productsMapper = productsMapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        DetailFieldAdapter detailFieldAdapter = new DetailFieldAdapter(this);
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(detailFieldAdapter);
    }
}
