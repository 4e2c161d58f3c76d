/*
 * Writes pay status data as one field, the first declared one, whose content comes from the pay
 * status object's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PayStatusDataMarshaller implements r {
    public final PayStatusQuery2.Data data;

    public PayStatusDataMarshaller(PayStatusQuery2.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(PayStatusQuery2.Data.FIELDS[0], data.payStatus.marshaller());
    }
}
