/*
 * Reads the products field of the product query data through the productsMapper of the data mapper
 * given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class ProductsDataReader implements s.d_2 {
    public final GetProductsQuery.Data.DataMapper mapper;

    public ProductsDataReader(GetProductsQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.productsMapper.a(reader);
    }
}
