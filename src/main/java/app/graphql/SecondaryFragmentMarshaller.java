/*
 * Hands the writing of a PayStatusQuery2.PayStatus fragment set to a PayResponseWriter built
 * around its olaaPayResponse. When olaaPayResponse is null, a(...) does nothing and the writer is
 * left untouched.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.bridge.PayResponseWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class SecondaryFragmentMarshaller implements r {
    public final PayStatusQuery2.PayStatus.Fragments fragment;

    public SecondaryFragmentMarshaller(PayStatusQuery2.PayStatus.Fragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t writer) {
        PayResponse payResponse = fragment.olaaPayResponse;
        if(payResponse != null) {
            new PayResponseWriter(payResponse).a(writer);
        }
    }
}
