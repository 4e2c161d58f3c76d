/*
 * Writes greeting data to the response by casting the writer to its concrete type and storing the
 * remaining greeting count under the first declared field.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingDataMarshaller implements r {
    public final GetSayHiRemainTimesQuery2.GreetingData data;

    public GreetingDataMarshaller(GetSayHiRemainTimesQuery2.GreetingData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.a(GetSayHiRemainTimesQuery2.GreetingData.FIELDS[0], data.greetingRemainTimes);
    }
}
