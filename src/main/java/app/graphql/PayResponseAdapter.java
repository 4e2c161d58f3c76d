/*
 * Builds the fragments of a purchase-verification result: the reader goes to
 * olaaPayResponseMapper, and the resulting PayResponse is wrapped in a new Fragments object.
 */
package app.graphql;

import app.bridge.PayResponse;
import c.A.N;
import e.b.a.a.s;

public class PayResponseAdapter implements s.a_2 {
    public final PayVerifyPurchaseMutation.PayVerifyPurchase.PayVerifyPurchaseMapper mapper;

    public PayResponseAdapter(PayVerifyPurchaseMutation.PayVerifyPurchase.PayVerifyPurchaseMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // The conditional type name is not consulted; every call maps with the same fragment
        // mapper, whatever type the response names.
        PayResponse payResponse = this.mapper.fragmentsMapper.olaaPayResponseMapper.a(reader);
        N.a((Object) payResponse, (Object) "novaPayResponse == null");
        return new PayVerifyPurchaseMutation.PayVerifyPurchase.Fragments(payResponse);
    }
}
