/*
 * Writes a chat history fragment by passing its chatHistory to a new MomentWriter2 with the same
 * writer; when chatHistory is null, nothing is written.
 */
package app.graphql;

import app.bridge.MomentWriter2;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatHistoryFieldWriter implements r {
    public final ChatHistoryQuery.ChatHistory.Fragments fragments;

    public ChatHistoryFieldWriter(ChatHistoryQuery.ChatHistory.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        if (this.fragments.chatHistory != null) {
            new MomentWriter2(this.fragments.chatHistory).a(writer);
        }
    }
}
