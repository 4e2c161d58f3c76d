/*
 * Reads a GetProductsQuery node item by casting the context to e.b.a.e.f.a_2.a_3 and handing it an
 * ObjectReader, which calls unitMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemListReader implements s.c_2 {
    final GetProductsQuery.Node.NodeMapper nodeMapper;

    public ItemListReader(GetProductsQuery.Node.NodeMapper nodeMapper) {
        this.nodeMapper = nodeMapper;
    }

    public Object a(s.b_2 readerContext) {
        return ((e.b.a.e.f.a_2.a_3) readerContext).a(new ObjectReader(this));
    }
}
