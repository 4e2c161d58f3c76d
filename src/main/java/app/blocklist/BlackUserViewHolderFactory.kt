/*
 * Stateless singleton that wraps each inflated row view in a new BlackUserViewHolder;
 * BlackUserItem returns it as its holder creator.
 */
package app.blocklist

import android.view.View
import app.recycler.items.ViewHolderFactory

object BlackUserViewHolderFactory : ViewHolderFactory.ViewHolderCreator<BlackUserItem.BlackUserViewHolder> {
    override fun createViewHolder(itemView: View): BlackUserItem.BlackUserViewHolder {
        return BlackUserItem.BlackUserViewHolder(itemView)
    }
}
