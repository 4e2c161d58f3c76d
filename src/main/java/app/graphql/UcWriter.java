package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a chat edge in FIELDS order: __typename, cursor, then the node object.
 */
public class UcWriter implements r {
    public final ChatsQuery.Edge edge;

    public UcWriter(ChatsQuery.Edge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        writer.b(ChatsQuery.Edge.FIELDS[0], this.edge.typename);
        writer.b(ChatsQuery.Edge.FIELDS[1], this.edge.cursor);
        writer.a(ChatsQuery.Edge.FIELDS[2], this.edge.node.marshaller());
    }
}
