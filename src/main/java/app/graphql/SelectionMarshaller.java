/*
 * Hands GreetingInfoQuery data to the writer as FIELDS[0] with the greeting summary's own
 * marshaller; greetingSummary is used unguarded, so it must not be null.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class SelectionMarshaller implements r {
    public final GreetingInfoQuery.Data data;

    public SelectionMarshaller(GreetingInfoQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(GreetingInfoQuery.Data.FIELDS[0], this.data.greetingSummary.marshaller());
    }
}
