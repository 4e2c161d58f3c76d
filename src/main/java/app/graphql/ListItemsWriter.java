/*
 * Writes a list of SearchQuery.Node items in list order, passing each node's marshaller to the
 * item writer; the constructor argument is not kept.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class ListItemsWriter implements t.b_2 {

    public ListItemsWriter(RequestVariablesMarshaller marshaller) {}

    @Override
    public void a(final List items, t.a_2 listItemWriter) {
        //noinspection unchecked
        for (SearchQuery.Node node : (List<SearchQuery.Node>) items) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(node.marshaller());
        }
    }
}
