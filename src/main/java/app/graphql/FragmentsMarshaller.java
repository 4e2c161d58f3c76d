/*
 * Writes a GetFlashChatsQuery node's fragments by handing the same writer to a ChatUserMarshaller.
 * When chatUser is null, nothing is written.
 */
package app.graphql;

import app.bridge.ChatUser;
import app.bridge.ChatUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentsMarshaller implements r {
    public final GetFlashChatsQuery.Node.Fragments fragments;

    public FragmentsMarshaller(GetFlashChatsQuery.Node.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        ChatUser chatUser = this.fragments.chatUser;
        if (chatUser != null) {
            new ChatUserMarshaller(chatUser).a(writer);
        }
    }
}
