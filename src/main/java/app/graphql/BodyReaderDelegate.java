/*
 * Adapts a products mapper to a reader callback: a(reader) forwards the reader to its
 * pageInfoMapper and returns that result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class BodyReaderDelegate implements s.d_2 {
    public final GetProductsQuery.Products.ProductsMapper delegate;

    public BodyReaderDelegate(GetProductsQuery.Products.ProductsMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(s reader) {
        return delegate.pageInfoMapper.a(reader);
    }
}
