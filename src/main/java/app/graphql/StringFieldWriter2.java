/*
 * Writes a chat history entry: its typename goes under the first FIELDS entry, then the marshaller
 * of the fragments returned by fragmentsOf runs on the same writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class StringFieldWriter2 implements r {

    public final GetChatHistoriesQuery.ChatHistory field;

    public StringFieldWriter2(GetChatHistoriesQuery.ChatHistory field) {
        this.field = field;
    }

    @Override
    public void a(t writer) {
        p p = GetChatHistoriesQuery.ChatHistory.FIELDS[0];
        String val = field.typename;
        ((e.b.a.e.f.b_2)writer).b(p, val);
        // Runs after the typename write, so the fragment output follows the typename.
        GetChatHistoriesQuery.ChatHistory.fragmentsOf(field).marshaller().a(writer);
    }
}
