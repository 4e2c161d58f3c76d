/*
 * Click binder for tag rows in search results. Clicking the label adds that row's existing tag
 * object and clears the search. Unlike title rows, it records nothing in selectedTagNames.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.user.view.EditTagActivity
import com.zenrodor.framework.domain.OlaaTag
import app.adapter.click.ItemClickBinder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.tag.edit.TagCell

class TagSelectHandler(private val activity: EditTagActivity, c: Class<*>) : ItemClickBinder<ItemViewHolder>(c) {

    override fun getTargetView(holder: ItemViewHolder): View? {
        // Rows of the bound class must have TagCell holders, or this cast fails.
        val cellHolder = holder as TagCell.TagCellHolder
        return cellHolder.label
    }

    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val cellHolder = viewHolder as TagCell.TagCellHolder
        val tag: OlaaTag = (rawModel as app.tag.edit.TagCell).tag
        activity.addTag(tag)
        activity.clearSearch()
    }
}
