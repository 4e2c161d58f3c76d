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
        writer.b(ChatHistory.Record.$responseFields[0], data.typename);
        writer.b(ChatHistory.Record.$responseFields[1], data.id);
        writer.b(ChatHistory.Record.$responseFields[2], data.fr);
        writer.b(ChatHistory.Record.$responseFields[3], data.to);
        writer.b(ChatHistory.Record.$responseFields[4], data.messageType);
        writer.b(ChatHistory.Record.$responseFields[5], data.time);
        // A null nested data value is written as null. Otherwise its own marshaller writes the
        // nested fields.
        writer.a(ChatHistory.Record.$responseFields[6], data.data != null ? data.data.marshaller() : null);
    }
}
