/*
 * Fills a purchase-history row. Number, price and date come straight from the item; name and the
 * VIP marker come from the commodity looked up by id, and stay unchanged when no commodity
 * matches.
 */
package app.blocklist

import android.view.View
import app.data.model.ChatEntrySource
import app.res.PayManager

suspend fun PurchaseHistoryItem.PurchaseHistoryHolder.bindHolder(historyItem: PurchaseHistoryItem) {
    numberText.text = historyItem.number
    priceText.text = historyItem.price
    dateText.text = historyItem.date
    (PayManager.getRepository() as PayManager.PayRepositoryImpl).getCommodityById(historyItem.commodityId)?.let { commodity ->
        nameText.text = commodity.name
        vipIndicator.visibility = if (commodity.type == ChatEntrySource.VIP) View.VISIBLE else View.GONE
    }
}
