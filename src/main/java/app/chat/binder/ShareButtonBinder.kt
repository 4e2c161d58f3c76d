package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.TextReceiveItem2
import app.chat.data.ChatEventData as SayHiMetadata
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

/**
 * Opens the sender's profile when the parent view of a TextReceiveItem2 row is tapped.
 * getTargetView names that view. onItemClick does not check which view was clicked and always
 * makes the profile call, passing the item's user info and shouldRefresh flag.
 */
class ShareButtonBinder(activity: FragmentActivity, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: FragmentActivity

    init {
        this.activity = activity
    }

    /**
     * parentView is the single view given to the base class as this binder's target.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: TextReceiveItem2.TextReceiveHolder = viewHolder as TextReceiveItem2.TextReceiveHolder
        return holder.parentView
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        // The holder cast throws ClassCastException if the binder is registered for a different
        // holder class.
        val holder: TextReceiveItem2.TextReceiveHolder = viewHolder as TextReceiveItem2.TextReceiveHolder
        // The model is cast only to BaseMessageItem, so any message item subtype is accepted here.
        val item: BaseMessageItem<*> = rawModel as BaseMessageItem<*>
        val liveData: SayHiMetadata? = item.getLiveData()
        // A null user is forwarded when live data is missing, along with the item's shouldRefresh
        // flag.
        UserListAdapters.openProfileIfNeeded(
            if (liveData == null) null else liveData.userInfo,
            activity,
            item.shouldRefresh
        )
    }
}
