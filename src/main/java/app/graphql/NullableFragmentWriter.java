/*
 * Writes a user's chatUser fragment by delegating to a new ChatUserMarshaller. When
 * source.chatUser is null, the writer receives no calls at all.
 */
package app.graphql;

import app.bridge.ChatUser;
import app.bridge.ChatUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NullableFragmentWriter implements r {

    public final UsersQuery.User.Fragments source;

    public NullableFragmentWriter(UsersQuery.User.Fragments source) {
        this.source = source;
    }

    @Override
    public void a(t listItemWriter) {
        final ChatUser chatUser = source.chatUser;
        if (chatUser != null) {
            new ChatUserMarshaller(chatUser).a(listItemWriter);
        }
    }
}
