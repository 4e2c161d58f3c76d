/*
 * Singleton creator that wraps a row view in a PurchaseHistoryHolder for the items adapter.
 */
package app.blocklist

import android.view.View
import app.recycler.items.ItemsAdapter as BaseCementAdapter
import app.blocklist.PurchaseHistoryItem as PurchaseHistoryItemModel

object ViewHolderFactory : BaseCementAdapter.ViewHolderCreator<PurchaseHistoryItemModel.PurchaseHistoryHolder> {
    override fun createViewHolder(view: View) =
        PurchaseHistoryItemModel.PurchaseHistoryHolder(view)
}
