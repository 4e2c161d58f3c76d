package app.graphql;

import e.b.a.a.s;

public class ItemReader implements s.d_2 {
    public final ItemListReader2 itemListReader;

    public ItemReader(ItemListReader2 itemListReader) {
        this.itemListReader = itemListReader;
    }

    /**
     * Reads one notice node through nodeFieldMapper; ItemListReader2 creates this reader per list
     * element.
     */
    @Override
    public Object a(s reader) {
        return itemListReader.mapper.nodeFieldMapper.a(reader);
    }
}
