/*
 * Background task that deletes one purchase record through the repository's DAO, skipping the
 * delete when the DAO is null, and then runs verification through the callback.
 */
package e.n.c.purchase.task

import app.res.PaymentVerifier
import framework.task.BackgroundTaskHelper
import e.n.c.purchase.callback.PurchaseCallback
import e.n.c.purchase.model.PurchaseHistoryBean

class DeletePurchaseTask(private val repository: PurchaseRepository, private val bean: PurchaseHistoryBean, private val callback: PurchaseCallback?) : BackgroundTaskHelper.Task() {
    override fun executeTask(param: Any?): Any? {
        repository.dao?.let { dao ->
            dao.deleteCache(bean)
        }
        return null
    }

    override fun onTaskSuccess(result: Any?) {
        // A non-null callback must be a PaymentVerifier, or this cast throws ClassCastException.
        callback?.let { cb ->
            (cb as PaymentVerifier).verifyPurchase()
        }
    }
}
