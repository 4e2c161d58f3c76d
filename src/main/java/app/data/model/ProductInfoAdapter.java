/*
 * Sends a ProductInfo's fields to an h_2 under their own names; productId, price, currencyCode,
 * purchaseData and signature are always sent, even when null.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class ProductInfoAdapter implements g_2 {
    public final ProductInfo productInfo;

    public ProductInfoAdapter(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        inputFieldWriter.a("productId", productInfo.productId);
        // paymentChannel is the only optional key and is omitted entirely when its b is false.
        if (productInfo.paymentChannel.b) {
            inputFieldWriter.a("paymentChannel", (String) productInfo.paymentChannel.a);
        }
        inputFieldWriter.a("price", productInfo.price);
        inputFieldWriter.a("currencyCode", productInfo.currencyCode);
        inputFieldWriter.a("purchaseData", productInfo.purchaseData);
        inputFieldWriter.a("signature", productInfo.signature);
    }
}
