/*
 * Writes a GreetingsByUserId: first its __typename under FIELDS[0], then it hands the same writer
 * to the marshaller of its fragments, so the fragment fields always follow the typename.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingsByUserIdWriter implements r {
    public final GreetingsByUserIdsQuery.GreetingsByUserId greetingsByUserId;

    public GreetingsByUserIdWriter(GreetingsByUserIdsQuery.GreetingsByUserId greetingsByUserId) {
        this.greetingsByUserId = greetingsByUserId;
    }

    @Override
    public void a(t writer) {
        p field = GreetingsByUserIdsQuery.GreetingsByUserId.FIELDS[0];
        String typename = this.greetingsByUserId.__typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        GreetingsByUserIdsQuery.GreetingsByUserId.getFragments(this.greetingsByUserId).marshaller().a(writer);
    }
}
