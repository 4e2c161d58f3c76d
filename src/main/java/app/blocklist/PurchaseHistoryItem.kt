package app.blocklist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import client.core.framework.recycler.BaseItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sg.olaa.chat.R

/**
 * All four values arrive as display-ready strings built by PurchaseHistoryCallback.
 */
class PurchaseHistoryItem(
        var commodityId: String,
        var price: String,
        var number: String,
        var date: String
) : ListItem<PurchaseHistoryItem.PurchaseHistoryHolder>() {

    override fun getLayoutRes() = R.layout.item_purchase_history

    override fun bind(holder: PurchaseHistoryHolder) {
        // Text is applied on the main dispatcher after bind returns, not synchronously. Exceptions
        // thrown there are only logged by QueryExceptionHandler.
        GlobalScope.launch(Dispatchers.Main + QueryExceptionHandler(CoroutineExceptionHandler.Key)) {
            holder.nameText.text = commodityId
            holder.priceText.text = price
            holder.numberText.text = number
            holder.dateText.text = date
        }
    }

    override fun createViewHolderFactory(): BaseItem.ViewHolderFactory<PurchaseHistoryHolder> =
            BaseItem.ViewHolderFactory { PurchaseHistoryHolder(it) }

    class PurchaseHistoryHolder(itemView: View) : ItemViewHolder(itemView) {
        val vipIndicator: ImageView = itemView.findViewById(R.id.vip_indicator_iv)!!
        val nameText: TextView = itemView.findViewById(R.id.commodity_name_tv)!!
        val dateText: TextView = itemView.findViewById(R.id.commodity_date_tv)!!
        val priceText: TextView = itemView.findViewById(R.id.commodity_price_tv)!!
        val numberText: TextView = itemView.findViewById(R.id.commodity_number_tv)!!
    }
}
