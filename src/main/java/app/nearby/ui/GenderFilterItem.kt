/*
 * Renders one gender filter option from a FeedFilterItemConfig as a list row. bind copies the
 * option's display name into the row's text view and maps its selection flag onto the view's
 * selected state. A null flag counts as unselected, so a recycled row never keeps an earlier
 * selection. The shared GenderFilterViewHolderFactory builds the holder that finds that text view.
 */
package app.nearby.ui

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.framework.domain.FeedFilterItemConfig
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class GenderFilterItem(val item: FeedFilterItemConfig) : ListItem<GenderFilterItem.GenderFilterViewHolder>() {

    override fun getLayoutRes() = R.layout.layout_feed_filter_gender_item

    override fun onViewDetached(holder: GenderFilterViewHolder) {

    }

    override fun bind(holder: GenderFilterViewHolder) {
        holder.itemText.text = item.displayName
        holder.itemText.isSelected = item.isSelected ?: false
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<GenderFilterViewHolder> {
        return GenderFilterViewHolderFactory
    }

    class GenderFilterViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val itemText = itemView.findViewById<OlaaTextView>(R.id.tv_item)!!
    }
}
