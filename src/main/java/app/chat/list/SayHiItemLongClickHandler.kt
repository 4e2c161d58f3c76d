/*
 * Long-pressing a say-hi row asks the activity to show the ignore dialog for that session.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.item.SayHiSessionItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiItemLongClickHandler(
   val sayHiActivity: SayHiActivity,
   itemClass: Class<SayHiSessionItem>,
   ) : ItemLongClickBinder<ItemViewHolder>(itemClass) {
   override fun onItemLongClick(
      view: View,
      viewHolder: ItemViewHolder,
      position: Int,
      rawModel: ListItem<*>,
      ): Boolean {
      if (rawModel is SayHiSessionItem) {
         val sayHiModel = rawModel as SayHiSessionItem
         sayHiActivity.showIgnoreDialog(sayHiModel)
      }
      // Always returns true, which consumes the long press even when the model is not a
      // SayHiSessionItem and no dialog appears.
      return true
   }

   /**
    * The whole row view receives the long press, and the holder must be a SayHiViewHolder.
    */
   override fun getTargetView(viewHolder: ItemViewHolder): View? {
      val sayHiHolder = viewHolder as SayHiSessionItem.SayHiViewHolder
      return sayHiHolder.itemView
   }
}
