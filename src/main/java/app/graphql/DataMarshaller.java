/*
 * Writes a GetFlashChatsQuery.Data by passing its single field descriptor, fields[0], and the
 * flashChats object's own marshaller to the writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller implements r {
    public final GetFlashChatsQuery.Data data;
    public DataMarshaller(GetFlashChatsQuery.Data data) {
        this.data = data;
    }
    @Override
    public void a(t writer) {
        writer.a(GetFlashChatsQuery.Data.fields[0], this.data.flashChats.marshaller());
    }
}
