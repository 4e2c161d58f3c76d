/*
 * Hands a SendGreetingV2 to the writer: __typename under FIELDS[0], then remainTimes boxed as an
 * Integer under FIELDS[1], the same order SendGreetingV2Mapper reads them.
 */
package app.graphql;

import app.graphql.SendSayHiV2Mutation.SendGreetingV2;
import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingMarshaller implements r {
    public final SendGreetingV2 sendGreetingV2;

    public GreetingMarshaller(SendGreetingV2 sendGreetingV2) {
        this.sendGreetingV2 = sendGreetingV2;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(SendGreetingV2.FIELDS[0], this.sendGreetingV2.__typename);
        ((e.b.a.e.f.b_2) writer).a(SendGreetingV2.FIELDS[1], Integer.valueOf(this.sendGreetingV2.remainTimes));
    }
}
