/*
 * Writes the clear-chat-history variables as one "uid" entry typed CustomType.ID, taking the value
 * as held in the variables.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class UidVariablesMarshaller implements e.b.a.a.g_2 {
    public final ClearChatHistoryMutation.ClearChatHistoryVariables variables;

    public UidVariablesMarshaller(ClearChatHistoryMutation.ClearChatHistoryVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 _writer) throws IOException {
        _writer.a("uid", CustomType.ID, this.variables.uid);
    }
}
