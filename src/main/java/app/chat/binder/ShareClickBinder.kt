/*
 * Opens the sender's profile when the portrait parent of an image receive row is tapped.
 * getTargetView names that view. onItemClick does not inspect the clicked view and always makes
 * the profile call, passing the user info from live data and the item's shouldRefresh flag.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.ImageReceiveItem
import app.chat.data.ChatEventData as SayHiMetadata
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class ShareClickBinder(activity: FragmentActivity, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: FragmentActivity

    init {
        this.activity = activity
    }

    /**
     * portraitParent is the only view returned to the base class as this binder's target.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: ImageReceiveItem.ImageReceiveHolder = viewHolder as ImageReceiveItem.ImageReceiveHolder
        return holder.portraitParent
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        // The holder cast throws ClassCastException for any holder other than ImageReceiveHolder.
        val holder: ImageReceiveItem.ImageReceiveHolder = viewHolder as ImageReceiveItem.ImageReceiveHolder
        // The cast is only to BaseMessageItem, so any message item subtype passes.
        val item: BaseMessageItem<*> = rawModel as BaseMessageItem<*>
        val liveData: SayHiMetadata? = item.getLiveData()
        // Without live data a null user is forwarded, and shouldRefresh is passed through as the
        // third argument.
        UserListAdapters.openProfileIfNeeded(
            if (liveData == null) null else liveData.userInfo,
            activity,
            item.shouldRefresh
        )
    }
}
