/*
 * Writes one OlaaUser.Tag in field order. Tag.FIELDS[1] is cast to p.c_2 for the id, so any other
 * type there throws ClassCastException.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class TagMarshaller implements r {
    public final OlaaUser.Tag tag;

    public TagMarshaller(OlaaUser.Tag tag) {
        this.tag = tag;
    }

    @Override
    public void a(t writer) {
        // Writes typename, id and displayName in Tag.FIELDS order.
        writer.b(OlaaUser.Tag.FIELDS[0], tag.typename);
        writer.a((p.c_2) OlaaUser.Tag.FIELDS[1], tag.id);
        writer.b(OlaaUser.Tag.FIELDS[2], tag.displayName);
    }
}
