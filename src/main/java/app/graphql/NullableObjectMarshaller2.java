/*
 * Writes the chatHistory of a ChatHistoryQuery.Data under PROPERTIES[0] by passing the nested
 * object's marshaller. When chatHistory is null, the writer gets a null marshaller instead of a
 * NullPointerException being thrown.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class NullableObjectMarshaller2 implements r {
    public final ChatHistoryQuery.Data variables;

    public NullableObjectMarshaller2(ChatHistoryQuery.Data variables) {
        this.variables = variables;
    }

    @Override
    public void a(t writer) {
        p field = ChatHistoryQuery.Data.PROPERTIES[0];
        final ChatHistoryQuery.ChatHistory chatHistory = variables.chatHistory;
        r marshaller = chatHistory != null ? chatHistory.makeMarshaller() : null;
        ((e.b.a.e.f.b_2) writer).a(field, marshaller);
    }
}
