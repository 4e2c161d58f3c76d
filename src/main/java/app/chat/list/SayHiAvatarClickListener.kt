/*
 * Binds taps on a say-hi row's portrait so that they open that user's profile.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.item.SayHiSessionItem
import app.resources.strings2.util.CollectionUtils
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.SayHiActivity
import com.zenrodor.colombo.user.view.UserProfileActivity

class SayHiAvatarClickListener(
   val sayHiActivity: SayHiActivity,
   itemClass: Class<SayHiSessionItem>,
   ) : ItemClickBinder<ItemViewHolder>(itemClass) {
   override fun onItemClick(
      view: View,
      viewHolder: ItemViewHolder,
      position: Int,
      rawModel: ListItem<*>,
      ) {
      // Models that are not a SayHiSessionItem are ignored. The item's name serves as the user id,
      // and a null name opens nothing.
      if (rawModel is SayHiSessionItem) {
         val sayHiModel = rawModel as SayHiSessionItem
         val uid = sayHiModel.name
         if (uid != null) {
            UserProfileActivity.launcher.launch(sayHiActivity, uid)
         }
      }
   }

   /**
    * Only the portrait is clickable. The holder is cast to SayHiViewHolder, so this binder expects
    * say-hi rows only.
    */
   override fun getClickableViews(viewHolder: ItemViewHolder): List<View?>? {
      val sayHiHolder = viewHolder as SayHiSessionItem.SayHiViewHolder
      return CollectionUtils.asList<View>(sayHiHolder.portrait)
   }
}
