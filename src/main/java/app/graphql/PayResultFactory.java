/*
 * Builds a payment verification result's fragments: the PayResponse mapper, reached through the
 * mapper's fragments field mapper, reads a PayResponse from the reader, which is passed to c.A.N.a
 * with a message and then wrapped in a Fragments object.
 */
package app.graphql;

import app.bridge.PayResponse;
import e.b.a.a.s;

public class PayResultFactory implements s.a_2<PayVerifyConsumptionMutation.PayVerifyConsumption.Fragments> {

    public final PayVerifyConsumptionMutation.PayVerifyConsumption.Mapper bridge;

    public PayResultFactory(PayVerifyConsumptionMutation.PayVerifyConsumption.Mapper bridge) {
        this.bridge = bridge;
    }

    @Override
    public PayVerifyConsumptionMutation.PayVerifyConsumption.Fragments a(final String customName, final s reader) {
        final PayResponse payResponse = bridge.fragmentsFieldMapper.payResponseFieldMapper.a(reader);
        c.A.N.a(payResponse, "olaaPayResponse == null");
        return new PayVerifyConsumptionMutation.PayVerifyConsumption.Fragments(payResponse);
    }
}
