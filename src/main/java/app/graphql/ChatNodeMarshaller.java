/*
 * Writes a chat node's typename under the first entry of ChatsQuery.Node.FIELDS, then lets the
 * node's fragments write their own values into the same t.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class ChatNodeMarshaller implements r {
    public final ChatsQuery.Node source;

    public ChatNodeMarshaller(ChatsQuery.Node source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = ChatsQuery.Node.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2) t).b(field, typename);
        // Runs after the typename, so the fragment values follow it in the same t.
        r marshaller = ChatsQuery.Node.getFragments(source).marshaller();
        marshaller.a(t);
    }
}
