/*
 * Writes the deleteGreeting value of an IgnoreSayHiMutation.Data to a response writer, under the
 * first entry of that class's FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanMarshaller implements r {
    public final IgnoreSayHiMutation.Data data;

    public BooleanMarshaller(IgnoreSayHiMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(IgnoreSayHiMutation.Data.FIELDS[0], this.data.deleteGreeting);
    }
}
