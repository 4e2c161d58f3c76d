/*
 * Turns a pay-status field into PayStatusQuery2.PayStatus.Fragments. It ignores fieldName, reads a
 * PayResponse through fragmentsFieldMapper.olaaPayResponseFieldMapper, passes the result to
 * c.A.N.a with a message naming it, and then wraps it.
 */
package app.graphql;

import app.bridge.PayResponse;
import e.b.a.a.s;

public class PayResponseResolver implements s.a_2 {
    public final PayStatusQuery2.PayStatus.PayStatusMapper payResponseMapper;

    public PayResponseResolver(PayStatusQuery2.PayStatus.PayStatusMapper payResponseMapper) {
        this.payResponseMapper = payResponseMapper;
    }

    @Override
    public Object a(String fieldName, s reader) {
        PayResponse olaaPayResponse = payResponseMapper.fragmentsFieldMapper.olaaPayResponseFieldMapper.a(reader);
        c.A.N.a((Object) olaaPayResponse, (Object) "olaaPayResponse == null");
        return new PayStatusQuery2.PayStatus.Fragments(olaaPayResponse);
    }
}
