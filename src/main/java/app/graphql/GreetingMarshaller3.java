/*
 * Writes a GreetingByUserId: the __typename goes under FIELDS[0], then the fragment's marshaller
 * writes into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingMarshaller3 implements r {
    public final GreetingByUserIdQuery.GreetingByUserId greetingByUserId;

    public GreetingMarshaller3(GreetingByUserIdQuery.GreetingByUserId greetingByUserId) {
        this.greetingByUserId = greetingByUserId;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(GreetingByUserIdQuery.GreetingByUserId.FIELDS[0], greetingByUserId.typename);
        // The fragment fields go to the same writer directly, not under a nested field, so they
        // sit beside __typename.
        GreetingByUserIdQuery.GreetingByUserId.fragmentsOf(greetingByUserId).marshaller().a(writer);
    }
}
