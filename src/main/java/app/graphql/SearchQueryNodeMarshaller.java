/*
 * Holds one SearchQuery.Node; each call writes it onto the given writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes one search node in FIELDS order: typename, title, content, id, entity.
 */
public class SearchQueryNodeMarshaller implements r {
    public final SearchQuery.Node node;

    public SearchQueryNodeMarshaller(SearchQuery.Node node) {
        this.node = node;
    }

    @Override
    public void a(t writer) {
        writer.b(SearchQuery.Node.FIELDS[0], node.typename);
        writer.b(SearchQuery.Node.FIELDS[1], node.title);
        writer.b(SearchQuery.Node.FIELDS[2], node.content);
        // FIELDS[3] must be a p.c_2, or this cast throws ClassCastException.
        writer.a((p.c_2) SearchQuery.Node.FIELDS[3], node.id);
        // A null entity writes null; otherwise the entity's own marshaller writes the nested
        // object.
        writer.a(SearchQuery.Node.FIELDS[4], node.entity != null ? node.entity.marshaller() : null);
    }
}
