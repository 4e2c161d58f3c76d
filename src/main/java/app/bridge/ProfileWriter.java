package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileWriter implements r {
    public final FlashUser.FlashUserTag entry;

    public ProfileWriter(FlashUser.FlashUserTag entry) {
        this.entry = entry;
    }

    /**
     * Writes FIELDS 0 to 2 in order; FIELDS[1] must be a p.c_2 or the cast throws.
     */
    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(entry.FIELDS[0], entry.typename);
        ((e.b.a.e.f.b_2) writer).a((p.c_2) entry.FIELDS[1], entry.tagId);
        ((e.b.a.e.f.b_2) writer).b(entry.FIELDS[2], entry.displayName);
    }
}
