package app.graphql;

import app.bridge.ChatUser;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class ChatUserFragmentResolver implements s.a_2 {
    public final GetFlashChatsQuery.Node.NodeMapper nodeMapper;

    public ChatUserFragmentResolver(GetFlashChatsQuery.Node.NodeMapper mapper) {
        this.nodeMapper = mapper;
    }

    /**
     * The typename argument is unused; a null ChatUser is rejected by DisplayUtils.checkNotNull before
     * Fragments is built.
     */
    @Override
    public Object a(String typename, s reader) {
        ChatUser chatUser = this.nodeMapper.fragmentsFieldMapper.chatUserFieldMapper.a(reader);
        DisplayUtils.checkNotNull(chatUser, "chatUser == null");
        return new GetFlashChatsQuery.Node.Fragments(chatUser);
    }
}
