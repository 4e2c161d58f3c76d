/*
 * Writes each MomentUser album photo in a list as a nested item, using the marshaller that photo
 * supplies. The constructor argument is ignored.
 */
package app.bridge;

import java.util.List;

public class PhotoListWriter implements e.b.a.a.t.b_2 {
    public PhotoListWriter(MomentSummaryMarshaller marshaller) {
    }

    @Override public void a(List list, e.b.a.a.t.a_2 listItemWriter) {
        for (MomentUser.Album photo : (List<MomentUser.Album>)list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(photo.marshaller());
        }
    }
}
