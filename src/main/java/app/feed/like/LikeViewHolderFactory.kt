/*
 * Stateless singleton that LikeUserItem returns as its creator. It wraps each inflated row view in
 * a LikeUserViewHolder.
 */
package app.feed.like

import android.view.View
import app.feed.like.LikeUserItem.LikeUserViewHolder
import app.recycler.items.ViewHolderFactory

internal object LikeViewHolderFactory : ViewHolderFactory.ViewHolderCreator<LikeUserViewHolder> {
    override fun createViewHolder(view: View): LikeUserViewHolder {
        return LikeUserViewHolder(view)
    }
}
