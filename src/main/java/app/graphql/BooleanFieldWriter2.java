/*
 * Writes the single shareApp result of ShareAppMutation.Data, boxed to Boolean, under the first
 * and only entry of Data.FIELDS.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanFieldWriter2 implements r {

    public final ShareAppMutation.Data data;

    public BooleanFieldWriter2(ShareAppMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p p = ShareAppMutation.Data.FIELDS[0];
        Boolean val = data.shareApp;
        ((e.b.a.e.f.b_2)writer).b(p, val);
    }
}
