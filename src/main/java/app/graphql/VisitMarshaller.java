/*
 * Writes the clearChatHistory value of a ClearChatHistoryData through the writer, under the first
 * entry of its PROPERTIES array.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class VisitMarshaller implements r {
    public final ClearChatHistoryMutation.ClearChatHistoryData data;

    public VisitMarshaller(ClearChatHistoryMutation.ClearChatHistoryData data) {
        this.data = data;
    }

    @Override
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(ClearChatHistoryMutation.ClearChatHistoryData.PROPERTIES[0], this.data.clearChatHistory);
    }
}
