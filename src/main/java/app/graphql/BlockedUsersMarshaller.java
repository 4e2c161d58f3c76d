/*
 * Feeds a product node to a response writer field by field, in the order of
 * GetProductsQuery.Node.FIELDS, with the units list delegated to a ListWriter2 bound to this
 * marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a GetProductsQuery.Node: typename, product type and units.
 */
public class BlockedUsersMarshaller implements r {
    public final GetProductsQuery.Node node;

    public BlockedUsersMarshaller(GetProductsQuery.Node node2) {
        this.node = node2;
    }

    @Override
    public void a(t tVar) {
        ((e.b.a.e.f.b_2) tVar).b(GetProductsQuery.Node.FIELDS[0], this.node.typename);
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) tVar;
        // Only the product type's code is written, so productType must be non-null.
        writer.b(GetProductsQuery.Node.FIELDS[1], this.node.productType.code);
        writer.a(GetProductsQuery.Node.FIELDS[2], this.node.units, new ListWriter2(this));
    }
}
