/*
 * Writes a PayVerifyPurchaseMutation Data result by delegating its one field, FIELDS[0], to
 * payVerifyPurchase's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PayVerifyDataMarshaller implements r {
    final PayVerifyPurchaseMutation.Data data;

    public PayVerifyDataMarshaller(PayVerifyPurchaseMutation.Data data) {
        this.data = data;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).a(PayVerifyPurchaseMutation.Data.FIELDS[0], this.data.payVerifyPurchase.marshaller());
    }
}
