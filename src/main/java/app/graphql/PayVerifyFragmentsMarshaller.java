/*
 * Writes the pay-response fragment of a pay-verify result by running PayResponseWriter on it
 * against the caller's writer.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.bridge.PayResponseWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class PayVerifyFragmentsMarshaller implements r {
    public final PayVerifyConsumptionMutation.PayVerifyConsumption.Fragments fragments;

    public PayVerifyFragmentsMarshaller(PayVerifyConsumptionMutation.PayVerifyConsumption.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        PayResponse pr = fragments.payResponse;
        // When the fragment is null, the method returns without writing anything.
        if ( pr != null ) {
            new PayResponseWriter(pr).a(writer);
        }

    }
}
