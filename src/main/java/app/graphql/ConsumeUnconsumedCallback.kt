/*
 * Billing result listener that, on success, asks BillingManager to consumeAfterError each
 * unconsumed purchase it was built with, in list order. UnconsumedPurchaseHandler sets it as the
 * listener before initBilling when billing is not ready. Error, cancel and retry do nothing.
 */
package app.graphql

import app.res.BillingManager
import pay.listener.PayResultListener

class ConsumeUnconsumedCallback(
    val consumables: List<PayUnconsumedListQuery.PayUnconsumedList>
) : PayResultListener {
    override fun onSuccess() {
        for (consumable in consumables) {
            BillingManager.getInstance().consumeAfterError(consumable)
        }
    }

    override fun onError(code: Int?, message: String?) {
    }

    override fun onCancel() {
    }

    override fun onRetry() {
    }
}
