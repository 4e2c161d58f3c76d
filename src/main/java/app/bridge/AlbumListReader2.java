/*
 * List callback for the album field of ChatUser: each item is mapped by a new ChatItemReader,
 * which calls the albumFieldMapper of the ChatUserMapper held here.
 */
package app.bridge;

import e.b.a.a.s;

public class AlbumListReader2 implements s.c_2 {
    public final ChatUser.ChatUserMapper reader;

    public AlbumListReader2(ChatUser.ChatUserMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(new ChatItemReader(this));
    }
}
