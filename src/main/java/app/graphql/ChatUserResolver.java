/*
 * Builds GetUserDistanceQuery.User.Fragments by reading a ChatUser through the user mapper's
 * nested chatUserFieldMapper. The typename argument is ignored, and a null ChatUser fails at
 * Checks.checkNotNull before Fragments is built.
 */
package app.graphql;

import app.bridge.ChatUser;
import common.util.Checks;
import e.b.a.a.s;

public class ChatUserResolver implements s.a_2 {
    public final GetUserDistanceQuery.User.Mapper userMapper;

    public ChatUserResolver(GetUserDistanceQuery.User.Mapper mapper) {
        this.userMapper = mapper;
    }

    @Override
    public Object a(String typename, s reader) {
        ChatUser chatUser = this.userMapper.fragmentsFieldMapper.chatUserFieldMapper.a(reader);
        Checks.checkNotNull(chatUser, "chatUser == null");
        return new GetUserDistanceQuery.User.Fragments(chatUser);
    }
}
