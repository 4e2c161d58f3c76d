/*
 * Hands a topic-list edge to the writer: typename under FIELDS[0], then the node's own marshaller
 * under FIELDS[1]; node is used with no null check, so a null node throws NullPointerException.
 */
package app.graphql;

import app.graphql.TopicListQuery2.Edge;
import e.b.a.a.r;
import e.b.a.a.t;

public class NodeMarshaller2 implements r {
    public final Edge edge;

    public NodeMarshaller2(Edge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(Edge.FIELDS[0], this.edge.typename);
        ((e.b.a.e.f.b_2) writer).a(Edge.FIELDS[1], this.edge.node.marshaller());
    }
}
