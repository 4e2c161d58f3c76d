/*
 * Writes each MomentTopic album in a list as a nested item, using the marshaller that album
 * supplies. The constructor argument is not kept.
 */
package app.bridge;

import java.util.List;

public class AlbumListWriter implements e.b.a.a.t.b_2 {

    public AlbumListWriter(TopicMarshaller marshaller) {
    }

    @Override
    public void a(List list, e.b.a.a.t.a_2 listItemWriter) {
        // Every element must be a MomentTopic.Album, or the loop's cast fails with
        // ClassCastException.
        for (MomentTopic.Album album : (List<MomentTopic.Album>) list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(album.marshaller());
        }
    }
}
