/*
 * Writes the six scalar fields of a ChatHistory.Record against ChatHistory.Record.fields 0 to 5.
 * It then writes the nested data object at index 6 through data's own marshaller, or writes null
 * when data is absent.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class UserFragmentMarshaller implements r {
    public final ChatHistory.Record data;

    public UserFragmentMarshaller(ChatHistory.Record data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(ChatHistory.Record.fields[0], data.typename);
        writer.b(ChatHistory.Record.fields[1], data.id);
        writer.b(ChatHistory.Record.fields[2], data.fr);
        writer.b(ChatHistory.Record.fields[3], data.to);
        writer.b(ChatHistory.Record.fields[4], data.messageType);
        writer.b(ChatHistory.Record.fields[5], data.time);
        writer.a(ChatHistory.Record.fields[6], data.data != null ? data.data.marshaller() : null);
    }
}
