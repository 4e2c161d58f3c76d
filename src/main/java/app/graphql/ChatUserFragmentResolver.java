package app.graphql;

import app.bridge.ChatUser;
import common.util.Checks;
import e.b.a.a.s;

public class ChatUserFragmentResolver implements s.a_2 {
    public final ChatUserListQuery.Node.Mapper nodeMapper;

    public ChatUserFragmentResolver(ChatUserListQuery.Node.Mapper mapper) {
        this.nodeMapper = mapper;
    }

    /**
     * The typename argument is unused; a null ChatUser is rejected by Checks.checkNotNull before
     * Fragments is built.
     */
    @Override
    public Object a(String str, s sVar) {
        ChatUser chatUser = this.nodeMapper.fragmentsFieldMapper.chatUserFieldMapper.a(sVar);
        Checks.checkNotNull(chatUser, "chatUser == null");
        return new ChatUserListQuery.Node.Fragments(chatUser);
    }
}
