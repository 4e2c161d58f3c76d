/*
 * Writes the album list of a ChatUser in list order by passing each ChatUser.Album's marshaller()
 * to the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class PhotoListWriter2 implements t.b_2 {
    // The owning marshaller is not used.
    public PhotoListWriter2(ChatUserMarshaller marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a ChatUser.Album throws
        // ClassCastException inside the loop.
        for (ChatUser.Album album : (List<ChatUser.Album>) items) {
            r albumMarshaller = album.marshaller();
            listItemsWriter.a(albumMarshaller);
        }
    }
}
