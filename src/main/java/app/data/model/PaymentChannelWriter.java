/*
 * Writes productId every time, and paymentChannel, cast to String, only when the optional
 * wrapper's b flag is true.
 */
package app.data.model;

import java.io.IOException;

public class PaymentChannelWriter implements e.b.a.a.g_2 {
    public final PaymentChannelRequest request;

    public PaymentChannelWriter(PaymentChannelRequest request) {
        this.request = request;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("productId", request.productId);
        if (request.paymentChannel.b) {
            writer.a("paymentChannel", (String) request.paymentChannel.a);
        }
    }
}
