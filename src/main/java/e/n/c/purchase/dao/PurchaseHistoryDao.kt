/*
 * Room DAO for stored purchase records: it observes one user's rows, inserts records and deletes
 * them.
 */
package e.n.c.purchase.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import e.n.c.purchase.model.PurchaseHistoryBean

@Dao
interface PurchaseHistoryDao {
    @Query("SELECT * FROM purchaseHistoryBean WHERE userid =(:userId)")
    fun observePurchaseHistory(userId: String): LiveData<List<PurchaseHistoryBean>>

    /**
     * Uses Room's default ABORT conflict strategy, so inserting an existing orderId throws.
     */
    @Insert
    fun savePurchaseHistory(vararg purchaseHistory: PurchaseHistoryBean)

    @Delete
    fun deleteCache(purchaseHistory: PurchaseHistoryBean?)
}
