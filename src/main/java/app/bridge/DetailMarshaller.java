/*
 * Writes a ChatHistory.Data message's values, one per entry of ChatHistory.Data.fields in index
 * order, and then its nested reference through that record's own marshaller. Each value is paired
 * with its entry only by number, so the indices here must stay in step with that array.
 */
package app.bridge;

public class DetailMarshaller implements e.b.a.a.r {
    public final ChatHistory.Data detail;

    public DetailMarshaller(ChatHistory.Data detail) {
        this.detail = detail;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        responseWriter.b(ChatHistory.Data.fields[0], this.detail.typename);
        responseWriter.a(ChatHistory.Data.fields[1], this.detail.audioTime);
        responseWriter.b(ChatHistory.Data.fields[2], this.detail.coverUrl);
        responseWriter.b(ChatHistory.Data.fields[3], this.detail.dataType);
        responseWriter.b(ChatHistory.Data.fields[4], this.detail.text);
        responseWriter.b(ChatHistory.Data.fields[5], this.detail.thumbUrl);
        responseWriter.b(ChatHistory.Data.fields[6], this.detail.url);
        responseWriter.a(ChatHistory.Data.fields[7], this.detail.videoTime);
        responseWriter.a(ChatHistory.Data.fields[8], this.detail.whRatio);
        responseWriter.b(ChatHistory.Data.fields[9], this.detail.isPrivileged);
        responseWriter.b(ChatHistory.Data.fields[10], this.detail.arg1);
        responseWriter.b(ChatHistory.Data.fields[11], this.detail.arg2);
        responseWriter.b(ChatHistory.Data.fields[12], this.detail.data);
        responseWriter.b(ChatHistory.Data.fields[13], this.detail.greetingType);
        // Index 14 holds the nested reference: when present its marshaller writes it, and when
        // absent null is written in its place rather than dereferencing it.
        e.b.a.a.p p = ChatHistory.Data.fields[14];
        ChatHistory.MessageInfo reference = this.detail.reference;
        responseWriter.a(p, reference != null ? reference.marshaller() : null);
    }
}
