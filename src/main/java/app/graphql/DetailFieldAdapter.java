/*
 * Reads one list item by reaching through the owning ItemsReaderMapper to its productsMapper's
 * edgeMapper and returning what that mapper builds.
 */
package app.graphql;

import e.b.a.a.s;

public class DetailFieldAdapter implements s.d_2 {
    public final ItemsReaderMapper itemsReaderMapper;

    public DetailFieldAdapter(ItemsReaderMapper itemsReaderMapper) {
        this.itemsReaderMapper = itemsReaderMapper;
    }

    @Override
    public Object a(s reader) {
        return this.itemsReaderMapper.productsMapper.edgeMapper.a(reader);
    }
}
