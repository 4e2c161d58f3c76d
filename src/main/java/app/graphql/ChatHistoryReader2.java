/*
 * Reads the chat history fragment of a ChatHistoryQuery item by going through the given mapper's
 * fragmentsMapper to its chatHistoryMapper. The result is checked with DisplayUtils.checkNotNull
 * and then wrapped in a new Fragments.
 */
package app.graphql;

import app.bridge.ChatHistory;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class ChatHistoryReader2 implements s.a_2 {
    public final ChatHistoryQuery.ChatHistory.ChatHistoryMapper mapper;

    public ChatHistoryReader2(ChatHistoryQuery.ChatHistory.ChatHistoryMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        ChatHistory chatHistory = this.mapper.fragmentsMapper.chatHistoryMapper.a(reader);
        DisplayUtils.checkNotNull(chatHistory, "chatHistory == null");
        return new ChatHistoryQuery.ChatHistory.Fragments(chatHistory);
    }
}
