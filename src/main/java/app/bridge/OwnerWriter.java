/*
 * Writes an AsGreetingMomentInfo's typename, id and thumbUrl in the index order of its fields
 * array; the id entry is cast to c_2 and written through the matching overload.
 */
package app.bridge;

public class OwnerWriter
        implements e.b.a.a.r {
    public final ChatHistory.AsGreetingMomentInfo owner;

    public OwnerWriter(ChatHistory.AsGreetingMomentInfo asGreetingMomentInfo) {
        this.owner = asGreetingMomentInfo;
    }

    @Override
    public void a(e.b.a.a.t t) {
        e.b.a.a.p[] object = ChatHistory.AsGreetingMomentInfo.fields;
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(object[0], this.owner.typename);
        writer.a((e.b.a.a.p.c_2) object[1], this.owner.id);
        writer.b(object[2], this.owner.thumbUrl);
    }
}
