/*
 * Binds taps on a received-video row's portrait area to the sender's profile. getTargetView picks
 * the holder's portraitParent. onItemClick reads the item's live data and passes its user info,
 * the activity and the item's shouldRefresh flag to UserListAdapters.openProfileIfNeeded.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.VideoReceiveItem.VideoReceiveHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class ChatItemBinder : ItemClickBinder<ItemViewHolder> {
    val activity: FragmentActivity

    constructor(activity: FragmentActivity, clazz: Class<*>) : super(clazz) {
        this.activity = activity
    }

    override fun getTargetView(vh: ItemViewHolder): View? {
        return (vh as VideoReceiveHolder).portraitParent
    }

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val item: BaseMessageItem<*> = data as BaseMessageItem<*>
        val event = item.getLiveData()
        // If getLiveData returns null, null user info is passed on.
        UserListAdapters.openProfileIfNeeded(event?.userInfo, activity, item.shouldRefresh)
    }
}
