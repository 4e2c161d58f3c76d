/*
 * Wraps the purchase DAO taken from OlaaDatabase and hands deletes to BackgroundTaskHelper as
 * DeletePurchaseTask. observePurchaseHistory returns null when no DAO was obtained.
 */
package e.n.c.purchase.task

import android.app.Application
import com.zenrodor.framework.database.OlaaDatabase
import framework.task.BackgroundTaskHelper
import e.n.c.purchase.callback.PurchaseCallback
import e.n.c.purchase.dao.PurchaseHistoryDao
import e.n.c.purchase.model.PurchaseHistoryBean

class PurchaseRepository(application: Application) {
    var dao: PurchaseHistoryDao? = null

    init {
        OlaaDatabase.getInstance(application).let {
            dao = it.dao
        }
    }

    fun observePurchaseHistory(userId: String) = dao?.observePurchaseHistory(userId)


    fun deletePurchase(bean: PurchaseHistoryBean, callback: PurchaseCallback? = null) {
        // The task reads dao at run time through this repository. With the default null callback,
        // verification is skipped.
        BackgroundTaskHelper.execute(2, hashCode(), DeletePurchaseTask(this, bean, callback))
    }
}
