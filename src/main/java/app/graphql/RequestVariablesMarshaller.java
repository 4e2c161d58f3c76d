/*
 * Writes a SearchQuery.Search in FIELDS order: the typename string, then pageInfo through its own
 * marshaller, then the nodes list through ListItemsWriter. Field order must match Search.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class RequestVariablesMarshaller implements r {
    public final SearchQuery.Search variables;

    public RequestVariablesMarshaller(SearchQuery.Search variables) {
        this.variables = variables;
    }

    @Override
    public void a(t writer) {
        writer.b(SearchQuery.Search.FIELDS[0], variables.typename);
        writer.a(SearchQuery.Search.FIELDS[1], variables.pageInfo.marshaller());
        writer.a(SearchQuery.Search.FIELDS[2], variables.nodes, new ListItemsWriter(this));
    }
}
