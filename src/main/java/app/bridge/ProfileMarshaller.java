/*
 * Writes a ChatHistory.AsGreetingTextInfo's typename and text, at indices 0 and 1 of its fields
 * array, and writes no other value.
 */
package app.bridge;

public class ProfileMarshaller implements e.b.a.a.r {
    public final ChatHistory.AsGreetingTextInfo profile;

    public ProfileMarshaller(ChatHistory.AsGreetingTextInfo asGreetingTextInfo) {
        this.profile = asGreetingTextInfo;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        responseWriter.b(ChatHistory.AsGreetingTextInfo.fields[0], this.profile.typename);
        responseWriter.b(ChatHistory.AsGreetingTextInfo.fields[1], this.profile.text);
    }
}
