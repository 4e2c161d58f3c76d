/*
 * Writes the removeMatchedUser flag of a RemoveVallaRiaMutation.Data with that class's first
 * FIELDS entry, through the writer cast to e.b.a.e.f.b_2.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanFieldWriter3 implements r {

    public final RemoveVallaRiaMutation.Data source;

    public BooleanFieldWriter3(RemoveVallaRiaMutation.Data source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        Boolean removeMatchedUser = source.removeMatchedUser;
        ((e.b.a.e.f.b_2) t).b(RemoveVallaRiaMutation.Data.FIELDS[0], removeMatchedUser);
    }
}
