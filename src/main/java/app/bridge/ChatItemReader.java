/*
 * Maps one album list item by calling the albumFieldMapper of the ChatUserMapper held inside the
 * given AlbumListReader2.
 */
package app.bridge;

import e.b.a.a.s;

public class ChatItemReader implements s.d_2 {
    public final AlbumListReader2 reader;

    public ChatItemReader(AlbumListReader2 reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return reader.reader.albumFieldMapper.a(responseReader);
    }
}
