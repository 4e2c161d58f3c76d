/*
 * Writes a BlockListQuery edge in FIELDS order: typename, blockTime, cursor, then the node. The
 * node is written through its own marshaller(), so a null node throws NullPointerException.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class BlockListEdgeMarshaller implements r {
    final BlockListQuery.Edge edge;

    public BlockListEdgeMarshaller(BlockListQuery.Edge edge) {
        this.edge = edge;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(BlockListQuery.Edge.FIELDS[0], this.edge.typename);
        ((e.b.a.e.f.b_2) t).a((p.c_2) BlockListQuery.Edge.FIELDS[1], this.edge.blockTime);
        ((e.b.a.e.f.b_2) t).b(BlockListQuery.Edge.FIELDS[2], this.edge.cursor);
        ((e.b.a.e.f.b_2) t).a(BlockListQuery.Edge.FIELDS[3], this.edge.node.marshaller());
    }
}
