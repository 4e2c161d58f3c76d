/*
 * Handles taps on gender filter rows as a single choice. A tap on a row's text clears every
 * condition in the shared FeedFilterConfig, selects the tapped row's entry and redraws the whole
 * list held by the FilterItemView.
 */
package app.explore.nearby

import android.view.View
import app.adapter.click.ItemClickBinder
import app.nearby.ui.GenderFilterItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.framework.domain.FeedFilterConfig

class FeedFilterAdapter(private val holder: FilterItemView, private val filterConfig: FeedFilterConfig, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun onItemClick(v: View, baseItemViewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val viewHolder = baseItemViewHolder as GenderFilterItem.GenderFilterViewHolder
        // With no conditions there is nothing to toggle, so the click is dropped.
        if (filterConfig.conditions == null) {
            return
        }
        val genderFilterItem = rawModel as GenderFilterItem
        if (v == viewHolder.itemText) {
            // Every condition is cleared before the tapped one is set, so after a tap only that
            // item's entry stays selected.
            for (nearbyFilterConfig in filterConfig.conditions!!) {
                nearbyFilterConfig.isSelected = false
            }
            genderFilterItem.item.isSelected = true
            holder.getAdapter().notifyDataSetChanged()

        }
    }

    /**
     * Only the row text is registered as clickable, and that is the view onItemClick compares v
     * against.
     */
    override fun getClickableViews(baseItemViewHolder: ItemViewHolder): List<View> {
        return listOf<View>((baseItemViewHolder as GenderFilterItem.GenderFilterViewHolder).itemText)
    }
}
