/*
 * Writes GreetingByUserIdQuery.Data back out. Its single greetingByUserId field goes to the writer
 * with the nested object's marshaller, or null when that field is absent.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class DataMarshaller4 implements r {
    public final GreetingByUserIdQuery.Data data;

    public DataMarshaller4(GreetingByUserIdQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(GreetingByUserIdQuery.Data.FIELDS[0],
                data.greetingByUserId != null ? data.greetingByUserId.marshaller() : null);
    }
}
