/*
 * Writes one product edge in the order of GetProductsQuery.Edge.FIELDS: typename and cursor as
 * scalars, then the node through its own marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProductsEdgeMarshaller implements e.b.a.a.r {
    public final GetProductsQuery.Edge edge;

    public ProductsEdgeMarshaller(GetProductsQuery.Edge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        p typeNameField = GetProductsQuery.Edge.FIELDS[0];
        String typeName = edge.typename;
        ((e.b.a.e.f.b_2) writer).b(typeNameField, typeName);

        p cursorField = GetProductsQuery.Edge.FIELDS[1];
        String cursor = edge.cursor;
        ((e.b.a.e.f.b_2) writer).b(cursorField, cursor);

        p nodeField = GetProductsQuery.Edge.FIELDS[2];
        // node is dereferenced without a check, so an edge with a null node fails after its
        // typename and cursor are already written.
        r nMarshaller = edge.node.marshaller();
        ((e.b.a.e.f.b_2) writer).a(nodeField, nMarshaller);
    }
}
