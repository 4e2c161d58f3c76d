/*
 * Adapts an ItemListReader to ResponseReader.ObjectReader by passing each read call to the item
 * mapper reached through source.dataMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class MapperAdapter implements ResponseReader.ObjectReader {

    public final ItemListReader source;

    public MapperAdapter(ItemListReader source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader reader) {
        return source.dataMapper.itemMapper.map(reader);
    }

}
