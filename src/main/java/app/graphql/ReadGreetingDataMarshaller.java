/*
 * Writes a ReadGreetingData as its single readGreeting value, paired with the descriptor at index
 * 0 of RESPONSE_FIELDS. A null value is passed through unchanged.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ReadGreetingDataMarshaller implements r {
    public final ReadGreetingMutation.ReadGreetingData data;

    public ReadGreetingDataMarshaller(ReadGreetingMutation.ReadGreetingData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(ReadGreetingMutation.ReadGreetingData.RESPONSE_FIELDS[0], data.readGreeting);
    }
}
