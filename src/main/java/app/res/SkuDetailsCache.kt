/*
 * Process-wide cache of SkuDetails keyed by product id. A lookup answers from memory when it can;
 * otherwise it asks BillingManager to fetch, and the result arrives through the same callback.
 */
package app.res

import com.android.billingclient.api.SkuDetails as E

class SkuDetailsCache {
    // SKU Details 缓存
    private val skuDetailsMap = mutableMapOf<String, E>()

    // 缓存SkuDetails对象
    fun cacheSkuDetails(productId: String, skuDetails: E) {
        skuDetailsMap[productId] = skuDetails
    }

    // 获取SkuDetails对象
    fun fetchSkuDetails(productId: String, callback: SkuDetailsCallback) {
        val cachedSkuDetails = skuDetailsMap[productId]
        if (cachedSkuDetails != null) {
            // A hit calls back synchronously on the caller's thread.
            callback.onSkuDetails(cachedSkuDetails)
        } else {
            BillingManager.getInstance().pollPayResult(productId, callback)
        }
    }

    interface SkuDetailsCallback {
        fun onSkuDetails(skuDetails: E)
        fun onFail()
    }

    companion object {
        @Volatile
        private var INSTANCE: SkuDetailsCache? = null

        fun getInstance(): SkuDetailsCache {
            // Double-checked locking on the volatile field creates a single instance even when the
            // first calls are concurrent.
            return INSTANCE ?: synchronized(SkuDetailsCache::class.java) {
                INSTANCE ?: SkuDetailsCache().also { INSTANCE = it }
            }
        }
    }
}
