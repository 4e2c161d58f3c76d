package app.graphql;

import app.bridge.ChatHistory;
import e.b.a.a.s;

import static common.util.DisplayUtils.checkNotNull;

/**
 * Resolver adapter that reads the chat history fragment with the mapper held by
 * {@link GetChatHistoriesQuery.ChatHistory.ChatHistoryMapper} and wraps it in its fragments holder.
 */
public class ChatHistoryResolverAdapter implements s.a_2 {
    public final GetChatHistoriesQuery.ChatHistory.ChatHistoryMapper holder;

    /**
     * Create resolver adapter
     *
     * @param holder {@link GetChatHistoriesQuery.ChatHistory.ChatHistoryMapper} resolver
     */
    public ChatHistoryResolverAdapter(
            GetChatHistoriesQuery.ChatHistory.ChatHistoryMapper holder) {
        this.holder = holder;
    }

    @Override
    public Object a(String typeName, s reader) {
        // typeName is ignored. The chat history is read by the mapper inside the holder's
        // fragmentsMapper.
        final ChatHistory chatHistory = holder.fragmentsMapper.chatHistoryFieldMapper.a(reader);
        // The result is checked with checkNotNull before wrapping, so ChatHistoryFragments is only
        // built from a value that passed that check.
        checkNotNull(chatHistory, "chatHistory == null");
        return new GetChatHistoriesQuery.ChatHistory.ChatHistoryFragments(chatHistory);
    }
}
