/*
 * Writes a purchase verification result's pay-response fragment by handing it to
 * PayResponseWriter, and writes nothing when that fragment is null.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.bridge.PayResponseWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFragmentMarshaller2 implements r {
    public final PayVerifyPurchaseMutation.PayVerifyPurchase.Fragments fragments;

    public OptionalFragmentMarshaller2(PayVerifyPurchaseMutation.PayVerifyPurchase.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        PayResponse payResponse = this.fragments.olaaPayResponse;
        if (payResponse != null) {
            // Each call builds a new PayResponseWriter, so this marshaller keeps no state beyond
            // its fragments reference.
            new PayResponseWriter(payResponse).a(writer);
        }
    }
}
