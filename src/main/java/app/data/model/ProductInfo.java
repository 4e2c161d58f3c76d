/*
 * Purchase input held in final fields: five plain strings plus an f_2-wrapped paymentChannel. a()
 * returns a ProductInfoAdapter that sends them. equals and hashCode cover all six fields in
 * declaration order, and the hash is cached after its first computation.
 */
package app.data.model;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.i_2;

public final class ProductInfo implements i_2 {

    public final String productId;

    public final f_2<String> paymentChannel;

    public final String price;

    public final String currencyCode;

    public final String purchaseData;

    public final String signature;

    /**
     * Cached result of hashCode, valid only after hashCached becomes true.
     */
    public volatile transient int cachedHash;

    public volatile transient boolean hashCached;

    public ProductInfo(String productId, f_2<String> paymentChannel, String price, String currencyCode, String purchaseData, String signature) {
        this.productId = productId;
        this.paymentChannel = paymentChannel;
        this.price = price;
        this.currencyCode = currencyCode;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }


    @Override
    public g_2 a() {
        return new ProductInfoAdapter(this);
    }

    /**
     * Null or another type returns false. Every field is dereferenced, so all five strings and
     * paymentChannel must be non-null for comparison.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ProductInfo) {
            ProductInfo that = (ProductInfo) object;
            return this.productId.equals(that.productId)
                    && this.paymentChannel.equals(that.paymentChannel)
                    && this.price.equals(that.price)
                    && this.currencyCode.equals(that.currencyCode)
                    && this.purchaseData.equals(that.purchaseData)
                    && this.signature.equals(that.signature);
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, letting int
     * overflow wrap. cachedHash is stored before the volatile flag, so a reader that sees the flag
     * also sees the value.
     */
    public int hashCode() {
        if (!hashCached) {
            int h = 1;
            h *= 1000003;
            h ^= productId.hashCode();
            h *= 1000003;
            h ^= paymentChannel.hashCode();
            h *= 1000003;
            h ^= price.hashCode();
            h *= 1000003;
            h ^= currencyCode.hashCode();
            h *= 1000003;
            h ^= purchaseData.hashCode();
            h *= 1000003;
            h ^= signature.hashCode();
            cachedHash = h;
            hashCached = true;
        }
        return cachedHash;
    }

}
