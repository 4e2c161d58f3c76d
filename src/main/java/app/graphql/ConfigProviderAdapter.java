/*
 * Writes a ChatsQuery.Data response by giving the writer the chats object's own marshaller under
 * the first entry of Data.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ConfigProviderAdapter implements r {
    public final ChatsQuery.Data listener;

    public ConfigProviderAdapter(ChatsQuery.Data listener) {
        this.listener = listener;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(ChatsQuery.Data.FIELDS[0], this.listener.chats.marshaller());
    }
}
