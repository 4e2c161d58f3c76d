/*
 * Writes a FlashUser's tag list in list order by passing each FlashUser.FlashUserTag's
 * marshaller() to the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class FriendListWriter implements t.b_2 {
    // The owning marshaller is not used.
    public FriendListWriter(FlashUserMarshaller marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a FlashUserTag throws
        // ClassCastException inside the loop.
        for (FlashUser.FlashUserTag flashUserTag : (List<FlashUser.FlashUserTag>) items) {
            r flashUserTagMarshaller = flashUserTag.marshaller();
            listItemsWriter.a(flashUserTagMarshaller);
        }
    }
}
