package app.bridge;

/**
 * Writes an AsGreetingTextInfo by position in its fields array: first the type name, then the
 * text.
 */
public class ProfileMarshaller implements e.b.a.a.r {
    public final ChatHistory.AsGreetingTextInfo profile;

    public ProfileMarshaller(ChatHistory.AsGreetingTextInfo asGreetingTextInfo) {
        this.profile = asGreetingTextInfo;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        e.b.a.e.f.b_2 writer1 = (e.b.a.e.f.b_2)writer;
        writer1.b(ChatHistory.AsGreetingTextInfo.fields[0], this.profile.typename);
        writer1.b(ChatHistory.AsGreetingTextInfo.fields[1], this.profile.text);
    }
}
