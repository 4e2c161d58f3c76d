/*
 * Writes a ChatHistory's typename, records and userId in the index order of ChatHistory.fields;
 * the records are written item by item through AlbumListWriter2.
 */
package app.bridge;

public class MomentWriter2
        implements e.b.a.a.r {
    public final ChatHistory moment;

    public MomentWriter2(ChatHistory chatHistory) {
        this.moment = chatHistory;
    }

    @Override
    public void a(e.b.a.a.t t) {
        e.b.a.a.p[] object = ChatHistory.fields;
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(object[0], this.moment.typename);
        writer.a(object[1], this.moment.records, new AlbumListWriter2(this));
        writer.b(object[2], this.moment.userId);
    }
}
