/*
 * Holds one SearchQuery.Search and writes it onto the given writer, nesting pageInfo and every
 * node through their marshallers.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes the search result: typename, pageInfo, then each node with its own marshaller.
 */
public class SearchQuerySearchMarshaller implements r {
    public final SearchQuery.Search search;

    public SearchQuerySearchMarshaller(SearchQuery.Search search) {
        this.search = search;
    }

    @Override
    public void a(t writer) {
        writer.b(SearchQuery.Search.FIELDS[0], search.typename);
        // pageInfo is not null-checked, so a missing pageInfo throws NullPointerException here.
        writer.a(SearchQuery.Search.FIELDS[1], search.pageInfo.marshaller());
        // Nodes are written in list order; an element that is not a SearchQuery.Node throws
        // ClassCastException.
        writer.a(SearchQuery.Search.FIELDS[2], search.nodes, (items, itemWriter) -> {
            for (Object node : items) {
                itemWriter.a(((SearchQuery.Node) node).marshaller());
            }
        });
    }
}
