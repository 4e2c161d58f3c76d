/*
 * Writes the wrapped PaymentRequest's productId and then paymentNo under those keys; neither field
 * is optional, so both are written every time.
 */
package app.data.model;

import java.io.IOException;

public class PaymentRequestWriter implements e.b.a.a.g_2 {
    public final PaymentRequest request;

    public PaymentRequestWriter(PaymentRequest request) {
        this.request = request;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("productId", request.productId);
        writer.a("paymentNo", request.paymentNo);
    }
}
