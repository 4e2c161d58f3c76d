/*
 * Writes a FlashUserTag's three fields in fields order: typename, then tagId through the p.c_2
 * overload of a, then displayName.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileWriter implements r {
    public final FlashUser.FlashUserTag entry;

    public ProfileWriter(FlashUser.FlashUserTag entry) {
        this.entry = entry;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(entry.fields[0], entry.typename);
        ((e.b.a.e.f.b_2) writer).a((p.c_2) entry.fields[1], entry.tagId);
        ((e.b.a.e.f.b_2) writer).b(entry.fields[2], entry.displayName);
    }
}
