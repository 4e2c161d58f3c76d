/*
 * Feeds each list element, in order, to the item writer; a non-String element fails its cast with
 * ClassCastException.
 */
package app.bridge;

import e.b.a.a.t;
import java.util.List;

public class ListOfStringWriter implements t.b_2 {
    public ListOfStringWriter(MomentMarshaller momentMarshaller) {
    }

    @Override
    public void a(List list, t.a_2 itemWriter) {
        for (String item : (List<String>) list) {
            ((e.b.a.e.f.b_2.b_3) itemWriter).a(item);
        }
    }
}
