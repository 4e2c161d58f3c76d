/*
 * Handles a tap on a say-hi row. It records the row as viewed and logs a click with distance and
 * user info. It loads the greeting when unread messages exist, clears the unread badge, caches the
 * session and finally opens the chat with that row's name.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.binder.GreetHelper
import app.chat.item.SayHiSessionItem
import app.chat.data.ChatEventData
import app.chat.model.UserInfo
import app.resources.strings2.util.CollectionUtils
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.ui.list.FirebaseEventLogger
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiItemClickListener(
   val sayHiActivity: SayHiActivity,
   itemClass: Class<SayHiSessionItem>,
   ) : ItemClickBinder<ItemViewHolder>(itemClass) {
   override fun onItemClick(
      view: View,
      viewHolder: ItemViewHolder,
      position: Int,
      rawModel: ListItem<*>,
      ) {
      val sayHiHolder = viewHolder as SayHiSessionItem.SayHiViewHolder
      var userInfo: UserInfo? = null
      if (rawModel is SayHiSessionItem) {
         val sayHiModel = rawModel as SayHiSessionItem
         val viewedId = sayHiModel.name
         if (viewedId != null) {
            // Rows with a null name are not recorded as viewed.
            sayHiActivity.viewedIds.add(viewedId)
         }
         val liveData = sayHiModel.userLiveData
         // chatData stays null when there is no live data or it holds no value yet. In that case
         // distance is logged as the string "null" and userInfo stays null.
         var chatData: ChatEventData? = null
         if (liveData != null) {
            chatData = liveData.value
         }
         val eventParams = Bundle()
         eventParams.putString("distance", chatData?.distance.toString())
         val clickedId = sayHiModel.name
         // The click event is logged only for rows that have a name.
         if (clickedId != null) {
            if (chatData != null) {
               userInfo = chatData.userInfo
            }
            FirebaseEventLogger.logEvent("click_sayhi", eventParams, clickedId,
               userInfo)
         }
      }
      // From here on the model must be a SayHiSessionItem, because this unconditional cast throws
      // ClassCastException otherwise.
      val sessionModel = rawModel as SayHiSessionItem
      val sayHiInfo = sessionModel.session
      // The greeting is loaded only when unreadCount is above zero and the session has a sayHiId.
      // A null sayHiViewModel skips the load.
      if (sayHiInfo.unreadCount > 0) {
         val sayHiId = sayHiInfo.sayHiId
         if (sayHiId != null) {
            sayHiActivity.sayHiViewModel?.loadGreeting(sayHiId)
         }
      }
      // The unread count is zeroed and the badge hidden before caching, so GreetHelper stores the
      // session as read.
      sayHiInfo.unreadCount = 0
      sayHiHolder.unreadView.visibility = View.GONE
      GreetHelper.cacheSession(sayHiInfo)
      ChatActivity.startChat(sayHiActivity, sessionModel.name)
   }

   /**
    * The whole row view is the click target.
    */
   override fun getClickableViews(viewHolder: ItemViewHolder): List<View?>? {
      val sayHiHolder = viewHolder as SayHiSessionItem.SayHiViewHolder
      return CollectionUtils.asList(sayHiHolder.itemView)
   }
}
