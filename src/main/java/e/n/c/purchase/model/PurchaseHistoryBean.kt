/*
 * Room entity for one stored purchase, keyed by orderId, with product, price, raw purchase data,
 * signature and owning user stored as text columns.
 */
package e.n.c.purchase.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class, which matches the DAO's query, and userid is the column
 * that query filters on.
 */
@Entity
data class PurchaseHistoryBean(
        @PrimaryKey
        val orderId: String,
        @ColumnInfo(name = "product_id") val productId: String,
        @ColumnInfo(name = "price_currency_code") val currencyCode: String,
        @ColumnInfo(name = "price") val price: String,
        @ColumnInfo(name = "purchase_data") val purchaseData: String,
        @ColumnInfo(name = "signature") val signature: String,
        @ColumnInfo(name = "userid") val userId: String
)
