/*
 * Pairs a product id with a payment number; a() yields a PaymentRequestWriter, and equals and
 * hashCode cover both fields.
 */
package app.data.model;

public final class PaymentRequest implements e.b.a.a.i_2 {
    public final String productId;
    public final String paymentNo;

    public PaymentRequest(String productId, String paymentNo) {
        this.productId = productId;
        this.paymentNo = paymentNo;
    }

    @Override
    public e.b.a.a.g_2 a() {
        return new PaymentRequestWriter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof PaymentRequest) {
            PaymentRequest that = (PaymentRequest) o;
            // Both fields are dereferenced here and in hashCode, so a null productId or paymentNo
            // throws NullPointerException.
            return this.productId.equals(that.productId)
                    && this.paymentNo.equals(that.paymentNo);
        }
        return false;
    }

    public transient volatile int hashCodeValue;

    @Override
    public int hashCode() {
        // Computed once: ((1000003 ^ productId.hashCode()) * 1000003) ^ paymentNo.hashCode(),
        // stored before the flag.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.productId.hashCode();
            h *= 1000003;
            h ^= this.paymentNo.hashCode();
            hashCodeValue = h;
            hashCodeComputed = true;
        }
        return hashCodeValue;
    }

    public transient volatile boolean hashCodeComputed;
}
