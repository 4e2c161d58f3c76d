/*
 * Writes a chats result to the response writer in field order: the type name, then the page info
 * through its own marshaller, then the edges list, which ListItemsWriter2 fills with this
 * marshaller as its source.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ChatsMarshaller implements r {
    public final ChatsQuery.Chats data;

    public ChatsMarshaller(ChatsQuery.Chats data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(ChatsQuery.Chats.FIELDS[0], data.typename);
        _writer.a(ChatsQuery.Chats.FIELDS[1], data.pageInfo.marshaller());
        _writer.a(ChatsQuery.Chats.FIELDS[2], data.edges,
                new ListItemsWriter2(this));
    }
}
