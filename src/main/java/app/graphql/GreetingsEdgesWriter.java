package app.graphql;

import e.b.a.a.t;

import java.util.List;

/**
 * Writes each greeting edge of the list as an object item, in list order.
 */
public class GreetingsEdgesWriter implements t.b_2 {
    public final NestedFieldsWriter source;

    public GreetingsEdgesWriter(NestedFieldsWriter source) {
        this.source = source;
    }

    @Override
    public void a(List list, t.a_2 itemWriter) {
        for (GetSayHisQuery.Edge edge : (List<GetSayHisQuery.Edge>) list) {
            itemWriter.a(edge.marshaller());
        }
    }
}
