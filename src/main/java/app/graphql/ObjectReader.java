/*
 * Reads one product node item by reaching through its ItemListReader to NodeMapper's unitMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReader implements s.d_2 {
    final ItemListReader itemListReader;

    public ObjectReader(ItemListReader itemListReader) {
        this.itemListReader = itemListReader;
    }

    public Object a(s reader) {
        return itemListReader.nodeMapper.unitMapper.a(reader);
    }
}
