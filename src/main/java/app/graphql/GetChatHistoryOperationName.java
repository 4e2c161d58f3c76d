/*
 * Supplies the getChatHistory operation name, which must match the query's declared name.
 */
package app.graphql;

public final class GetChatHistoryOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "getChatHistory";
    }
}
