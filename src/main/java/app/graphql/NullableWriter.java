/*
 * Writes the chatUser fragment of a GetUserDistanceQuery user through ChatUserMarshaller; when the
 * fragment holds no chatUser, nothing is written.
 */
package app.graphql;

import app.bridge.ChatUser;
import app.bridge.ChatUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NullableWriter implements r {
    public final GetUserDistanceQuery.User.Fragments fragment;

    public NullableWriter(GetUserDistanceQuery.User.Fragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t writer) {
        final ChatUser $chatUser = fragment.chatUser;
        if (null != $chatUser) {
            new ChatUserMarshaller($chatUser).a(writer);
        }
    }
}
