/*
 * Wraps an inflated view in a LikeNotifyHolder; LikeNotifyItem returns the shared CREATOR instance
 * as its holder factory.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

class LikeNotifyHolderCreator: ViewHolderFactory.ViewHolderCreator<LikeNotifyItem.LikeNotifyHolder> {

    override fun createViewHolder(view: View): LikeNotifyItem.LikeNotifyHolder {
        return LikeNotifyItem.LikeNotifyHolder(view)
    }

    companion object {
        val CREATOR = LikeNotifyHolderCreator()
    }
}
