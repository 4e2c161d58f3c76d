/*
 * Returns the fixed operation name clearChatHistory, used by ClearChatHistoryMutation's
 * OPERATION_NAME.
 */
package app.graphql;

public final class ClearChatHistoryName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "clearChatHistory";
    }
}
