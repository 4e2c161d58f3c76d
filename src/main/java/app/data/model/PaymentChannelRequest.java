/*
 * Holds a product id and an optional payment channel, and a() wraps it in a PaymentChannelWriter.
 * equals and hashCode use both fields, so a null field throws NullPointerException, and the hash
 * is computed once and then reused.
 */
package app.data.model;

public final class PaymentChannelRequest implements e.b.a.a.i_2 {
    public final String productId;
    public final e.b.a.a.f_2<String> paymentChannel;

    public PaymentChannelRequest(String productId, e.b.a.a.f_2<String> paymentChannel) {
        this.productId = productId;
        this.paymentChannel = paymentChannel;
    }

    @Override
    public e.b.a.a.g_2 a() {
        return new PaymentChannelWriter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof PaymentChannelRequest) {
            PaymentChannelRequest that = (PaymentChannelRequest) o;
            return this.productId.equals(that.productId)
                    && this.paymentChannel.equals(that.paymentChannel);
        }
        return false;
    }

    public transient volatile int hashCodeValue;

    @Override
    public int hashCode() {
        // The result is ((1000003 ^ productId.hashCode()) * 1000003) ^ paymentChannel.hashCode(),
        // wrapping on overflow; the value is stored before the flag.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.productId.hashCode();
            h *= 1000003;
            h ^= this.paymentChannel.hashCode();
            hashCodeValue = h;
            hashCodeComputed = true;
        }
        return hashCodeValue;
    }

    public transient volatile boolean hashCodeComputed;
}
