package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListWriterCallback implements t.b_2 {
    public ListWriterCallback(ListMarshaller3 listMarshaller) {

    }

    @Override
    public void a(List list, t.a_2 listItemWriter) {
        // The raw list is cast per element, so a non-VallaRiaInfo item throws ClassCastException
        // and a null item throws NullPointerException.
        for (VallaRiaInfoQuery.VallaRiaInfo item : (List<VallaRiaInfoQuery.VallaRiaInfo>) list) {
            r marshaller = item.marshaller();
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(marshaller);
        }
    }
}
