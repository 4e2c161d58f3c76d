/*
 * Billing result listener whose success only asks BillingManager to queryPurchases; error, cancel
 * and retry are ignored.
 */
package app.graphql

import app.res.BillingManager
import pay.listener.PayResultListener

class PurchaseFlowListener : PayResultListener {
    override fun onSuccess() {
        BillingManager.getInstance().queryPurchases()
    }

    override fun onError(code: Int?, message: String?) {
    }

    override fun onCancel() {
    }

    override fun onRetry() {
    }

}
