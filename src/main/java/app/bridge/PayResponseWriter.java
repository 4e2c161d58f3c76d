/*
 * Hands the four PayResponse fields to the writer in PayResponse.FIELDS order, all through b.
 * paymentNo may be null, since PayResponse does not check it.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class PayResponseWriter implements r {
    public final PayResponse payResponse;

    public PayResponseWriter(PayResponse payResponse) {
        this.payResponse = payResponse;
    }

    @Override
    public void a(t t) {
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(PayResponse.FIELDS[0], payResponse.typeName);
        writer.b(PayResponse.FIELDS[1], payResponse.paymentNo);
        writer.b(PayResponse.FIELDS[2], payResponse.success);
        writer.b(PayResponse.FIELDS[3], payResponse.productId);
    }
}
