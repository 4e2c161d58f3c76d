/*
 * Opens the profile of the user shown in a say-hi title row. Both the portrait and the description
 * are registered, and a tap on either launches UserProfileActivity with the chat activity and the
 * user's id. A row with no user, or a user with no id, ignores the tap.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.item.SayHiTitleItem
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.user.view.UserProfileActivity

class UserAvatarDelegate(val activity: ChatActivity,
                         clazz: Class<SayHiTitleItem.SayHiTitleHolder>)
    : ItemClickBinder<SayHiTitleItem.SayHiTitleHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: SayHiTitleItem.SayHiTitleHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val user = (item as SayHiTitleItem).titleData.user
        if (user != null) {
            val id = user.id
            if (id != null) {
                UserProfileActivity.launch(activity, id)
            }
        }
    }

    public override fun getClickableViews(holder: SayHiTitleItem.SayHiTitleHolder): List<View> {
        return CollectionUtils.toList(holder.portraitView, holder.descView)
    }
}
