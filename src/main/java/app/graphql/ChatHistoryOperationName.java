package app.graphql;

public final class ChatHistoryOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "getChatHistory";
    }
}
