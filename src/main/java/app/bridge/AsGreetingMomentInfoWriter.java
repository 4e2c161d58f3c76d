package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class AsGreetingMomentInfoWriter implements r {
    public final Greeting.AsGreetingMomentInfo spec;

    public AsGreetingMomentInfoWriter(Greeting.AsGreetingMomentInfo groupUserInfo) {
        this.spec = groupUserInfo;
    }

    /**
     * Writes typename, id and thumbUrl in FIELDS order; FIELDS[1] must be a p.c_2 or the cast throws.
     */
    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(spec.FIELDS[0], spec.__typename);
        ((e.b.a.e.f.b_2) writer).a((p.c_2) spec.FIELDS[1], spec.id);
        ((e.b.a.e.f.b_2) writer).b(spec.FIELDS[2], spec.thumbUrl);
    }
}
