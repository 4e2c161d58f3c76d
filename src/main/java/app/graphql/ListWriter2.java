package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ListWriter2 implements t.b_2 {
    public ListWriter2(BlockedUsersMarshaller marshaller) {
        // the enclosing marshaller is not needed to write the items
    }

    @Override
    public void a(List value, t.a_2 listItemWriter) {
        // Casts each element to Unit; an element of any other type throws ClassCastException.
        for (GetProductsQuery.Unit unit : (List<GetProductsQuery.Unit>) value) {
            listItemWriter.a(unit.marshaller());
        }
    }
}
