/*
 * Writes each OlaaUser album image in a list as a nested item, using the marshaller that image
 * supplies. The constructor argument is ignored.
 */
package app.bridge;

import java.util.List;

public class ImageListWriter implements e.b.a.a.t.b_2 {

    public ImageListWriter(MomentMarshaller marshaller) {
    }

    @Override public void a(List list, e.b.a.a.t.a_2 listItemWriter) {
        for (OlaaUser.Album image : (List<OlaaUser.Album>)list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(image.marshaller());
        }
    }
}
