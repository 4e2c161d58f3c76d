/*
 * Builds the fragments holder of a user from a response by reading the chat user fragment through
 * the field mapper held by the given UsersQuery user mapper, then wrapping it.
 */
package app.graphql;

import app.bridge.ChatUser;

import e.b.a.a.s;

public class ChatUserFragmentsReader implements s.a_2 {
    public final UsersQuery.User.UserMapper source;

    public ChatUserFragmentsReader(UsersQuery.User.UserMapper source) {
        this.source = source;
    }

    @Override
    public UsersQuery.User.Fragments a(final String conditionValue,
                                        final s responseReader) {
        ChatUser chatUser = source.fragmentsFieldMapper.chatUserFieldMapper.a(responseReader);
        // The read value and the message "chatUser == null" go to c.A.N.a before the value is
        // wrapped.
        c.A.N.a(chatUser, "chatUser == null");
        return new UsersQuery.User.Fragments(chatUser);
    }
}
