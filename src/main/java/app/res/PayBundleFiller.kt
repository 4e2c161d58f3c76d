/*
 * Copies a SKU's price in micros and its currency code into the given Bundle. A failed lookup
 * leaves the bundle unchanged.
 */
package app.res

import android.os.Bundle
import com.android.billingclient.api.SkuDetails as E

class PayBundleFiller(private val bundle: Bundle) : SkuDetailsCache.SkuDetailsCallback {
        override fun onSkuDetails(skuDetails: E) {
            bundle.putLong("pay_amount", skuDetails.priceAmountMicros)
            bundle.putString("pay_currency_code", skuDetails.priceCurrencyCode)
        }

        override fun onFail() {}
    }
