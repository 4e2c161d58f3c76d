/*
 * Writes a FlashUser's album list in list order by passing each FlashUser.FlashUserAlbum's
 * marshaller() to the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class UserListWriter implements t.b_2 {
    // The owning marshaller is not used.
    public UserListWriter(FlashUserMarshaller marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a FlashUserAlbum throws
        // ClassCastException inside the loop.
        for (FlashUser.FlashUserAlbum flashUserAlbum : (List<FlashUser.FlashUserAlbum>) items) {
            r flashUserAlbumMarshaller = flashUserAlbum.marshaller();
            listItemsWriter.a(flashUserAlbumMarshaller);
        }
    }
}
