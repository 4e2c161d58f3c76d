/*
 * Writes only the typename of a ChatHistory.AsReferenceInfo, at index 0 of its fields array, and
 * writes no other value.
 */
package app.bridge;

public class NicknameMarshaller implements e.b.a.a.r {
    public final ChatHistory.AsReferenceInfo nickname;

    public NicknameMarshaller(ChatHistory.AsReferenceInfo nickname) {
        this.nickname = nickname;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        ((e.b.a.e.f.b_2)writer).b(ChatHistory.AsReferenceInfo.fields[0], this.nickname.typename);
    }
}
