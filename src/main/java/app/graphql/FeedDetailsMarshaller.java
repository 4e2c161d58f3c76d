/*
 * Writes one GetFlashChatsQuery.Edge into a response writer in the order of Edge.fields: typename,
 * cursor, the nested node, percent, ttl and createdAt. Plain values go straight to the writer
 * together with their descriptor, while the node is passed as the marshaller it returns.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FeedDetailsMarshaller implements r {
    public final GetFlashChatsQuery.Edge feed;

    public FeedDetailsMarshaller(GetFlashChatsQuery.Edge edge) {
        this.feed = edge;
    }

    @Override
    public void a(t writer) {
        p typenameField = GetFlashChatsQuery.Edge.fields[0];
        String typename = this.feed.typename;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p cursorField = GetFlashChatsQuery.Edge.fields[1];
        String cursor = this.feed.cursor;
        responseWriter.b(cursorField, cursor);
        p nodeField = GetFlashChatsQuery.Edge.fields[2];
        // node must be non-null; marshaller() is called on it directly, so a null node throws
        // NullPointerException.
        r nodeMarshaller = this.feed.node.marshaller();
        responseWriter.a(nodeField, nodeMarshaller);
        p percentField = GetFlashChatsQuery.Edge.fields[3];
        Integer percent = this.feed.percent;
        responseWriter.a(percentField, percent);
        p ttlField = GetFlashChatsQuery.Edge.fields[4];
        String ttl = this.feed.ttl;
        responseWriter.b(ttlField, ttl);
        // fields[5] is cast to p.c_2, so the descriptor at that index must have that type or the
        // cast throws ClassCastException.
        responseWriter.a((p.c_2) GetFlashChatsQuery.Edge.fields[5], this.feed.createdAt);
    }
}
