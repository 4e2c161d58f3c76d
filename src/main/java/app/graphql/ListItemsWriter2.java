package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListItemsWriter2 implements t.b_2 {

    public ListItemsWriter2(ItemsDataMarshaller itemsDataMarshaller) {

    }

    @Override
    public void a(List list, t.a_2 t) {
        // Elements are written in list order. Any element that is not ItemsQuery.ResponseData
        // throws ClassCastException.
        for (ItemsQuery.ResponseData item : (List<ItemsQuery.ResponseData>) list) {
            r marshaller = item.a();
            ((e.b.a.e.f.b_2.b_3) t).a(marshaller);
        }
    }
}
