package app.bridge;

public class CreatorWriter
        implements e.b.a.a.r {
    public final OlaaUser.Tag creator;

    public CreatorWriter(OlaaUser.Tag tag) {
        this.creator = tag;
    }

    /**
     * Writes in OlaaUser.Tag.FIELDS order. id goes through the c_2 cast, as it does on read.
     */
    @Override
    public void a(e.b.a.a.t t) {
        e.b.a.a.p[] object = OlaaUser.Tag.FIELDS;
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(object[0], this.creator.typename);
        writer.a((e.b.a.a.p.c_2) object[1], this.creator.id);
        writer.b(object[2], this.creator.displayName);
    }
}
