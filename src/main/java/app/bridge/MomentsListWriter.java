/*
 * Writes each NearbyUser.Album in the list, in list order, by passing its marshaller() result to
 * the item writer cast to b_3; an empty list writes nothing.
 */
package app.bridge;

import java.util.Iterator;
import java.util.List;

public class MomentsListWriter
        implements e.b.a.a.t.b_2 {
    public MomentsListWriter(NearbyUserMarshaller nearbyUserMarshaller) {
    }

    @Override
    public void a(List list, e.b.a.a.t.a_2 itemWriter) {
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            e.b.a.a.r r = ((NearbyUser.Album) iterator.next()).marshaller();
            ((e.b.a.e.f.b_2.b_3) itemWriter).a(r);
        }
    }
}
