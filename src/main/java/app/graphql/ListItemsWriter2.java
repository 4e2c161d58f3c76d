package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListItemsWriter2 implements t.b_2 {

    public ListItemsWriter2(ChatsMarshaller chatsMarshaller) {

    }

    @Override
    public void a(List list, t.a_2 t) {
        // Elements are written in list order. Any element that is not ChatsQuery.Edge
        // throws ClassCastException.
        for (ChatsQuery.Edge item : (List<ChatsQuery.Edge>) list) {
            r marshaller = item.marshaller();
            ((e.b.a.e.f.b_2.b_3) t).a(marshaller);
        }
    }
}
