/*
 * Click binder for AddressHideItem rows. A tap anywhere on the row finishes the activity with
 * RESULT_OK and an Intent with no extras, unlike the address rows, which attach a location.
 */
package app.address.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import app.adapter.click.ItemClickBinder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.address.AddressSearchActivity

class FinishWithEmptyResultHandler internal constructor(private val activity: AddressSearchActivity, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {


    override fun getTargetView(holder: ItemViewHolder): View {
        // The cast is unchecked, so this binder must be registered only for AddressHideHolder rows
        // or it throws ClassCastException.
        val hideHolder = holder as AddressHideItem.AddressHideHolder
        return hideHolder.itemView
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        holder as AddressHideItem.AddressHideHolder
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }
}
