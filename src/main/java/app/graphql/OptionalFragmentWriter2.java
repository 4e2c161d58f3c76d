/*
 * Writes the ChatHistory held by a ChatHistoryFragments through a new MomentWriter2, but only when
 * it is non-null; with no chat history nothing reaches the writer.
 */
package app.graphql;

import app.bridge.ChatHistory;
import app.bridge.MomentWriter2;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFragmentWriter2 implements r {

    public final GetChatHistoriesQuery.ChatHistory.ChatHistoryFragments holder;

    public OptionalFragmentWriter2(GetChatHistoriesQuery.ChatHistory.ChatHistoryFragments holder) {
        this.holder = holder;
    }

    @Override
    public void a(t writer) {
        ChatHistory fr = holder.chatHistory;
        if (fr != null) {
            new MomentWriter2(fr).a(writer);
        }
    }
}
