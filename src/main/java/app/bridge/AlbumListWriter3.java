/*
 * Writes the album list of a Moment in list order by passing each Moment.Album's own marshaller()
 * to the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class AlbumListWriter3 implements t.b_2 {
    // The owning marshaller is not used.
    public AlbumListWriter3(MomentMarshaller2 marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a Moment.Album fails with
        // ClassCastException inside the loop.
        for (Moment.Album album : (List<Moment.Album>) items) {
            r albumMarshaller = album.marshaller();
            listItemsWriter.a(albumMarshaller);
        }
    }
}
