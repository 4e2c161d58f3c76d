/*
 * Click binder for title rows in tag search. Clicking a row's label adds a new tag built from the
 * title with a null id, clears the search and records the title as selected.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.user.view.EditTagActivity
import com.zenrodor.framework.domain.OlaaTag
import app.adapter.click.ItemClickBinder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.tag.edit.TitleCell

class TagItemClickHandler(private val activity: EditTagActivity, c: Class<*>) : ItemClickBinder<ItemViewHolder>(c) {

    override fun getTargetView(holder: ItemViewHolder): View? {
        // Rows of the bound class must have TitleCell holders, or this cast fails.
        val cellHolder = holder as TitleCell.TitleCellHolder
        return cellHolder.label
    }

    override fun onItemClick(view: View, viewHolder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        val cellHolder = viewHolder as TitleCell.TitleCellHolder
        val title: String = (rawModel as app.tag.edit.TitleCell).tagTitle
        activity.addTag(OlaaTag(null, title))
        activity.clearSearch()
        activity.selectedTagNames.add(title)
    }
}
