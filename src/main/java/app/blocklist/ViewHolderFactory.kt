package app.blocklist

import android.view.View
import com.zenrodor.framework.cement.BaseCementAdapter

/**
 * A single shared instance wraps each inflated item view, since it holds no state.
 */
object ViewHolderFactory : BaseCementAdapter.ViewHolderCreator<PurchaseHistoryItemModel.PurchaseHistoryHolder> {
    override fun createViewHolder(view: View) =
        PurchaseHistoryItemModel.PurchaseHistoryHolder(view)
}
