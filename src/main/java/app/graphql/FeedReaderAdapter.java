/*
 * Reads the flashChats value for GetFlashChatsQuery by passing the reader to the
 * flashChatsFieldMapper of the DataMapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedReaderAdapter implements s.d_2 {
    public final GetFlashChatsQuery.Data.DataMapper dataMapper;

    public FeedReaderAdapter(GetFlashChatsQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s reader) {
        return this.dataMapper.flashChatsFieldMapper.a(reader);
    }
}
