/*
 * Passes an AsReferenceInfo's __typename, keyed by the only entry of AsReferenceInfo.FIELDS, to
 * the given writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class AsReferenceInfoWriter implements r {
    public final Greeting.AsReferenceInfo asReferenceInfo;

    public AsReferenceInfoWriter(Greeting.AsReferenceInfo asReferenceInfo) {
        this.asReferenceInfo = asReferenceInfo;
    }

    @Override
    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(Greeting.AsReferenceInfo.FIELDS[0], asReferenceInfo.__typename);
    }
}
