/*
 * Hands the mutation's Data to the writer as its one field, sendGreetingV2, using the nested
 * GreetingMarshaller when a result is present.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class SayHiMarshaller implements r {
    public final SendSayHiV2Mutation.Data data;

    public SayHiMarshaller(SendSayHiV2Mutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        p field = SendSayHiV2Mutation.Data.FIELDS[0];
        SendSayHiV2Mutation.SendGreetingV2 sendGreetingV2 = this.data.sendGreetingV2;
        // A null sendGreetingV2 is written as an explicit null under FIELDS[0] rather than
        // omitted.
        responseWriter.a(field, sendGreetingV2 != null ? sendGreetingV2.marshaller() : null);
    }
}
