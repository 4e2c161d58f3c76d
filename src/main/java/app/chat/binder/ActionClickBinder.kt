/*
 * Handles taps on a flash receive message row. A tap on the image container opens the match info
 * dialog when the item's shouldRefresh flag is set, and otherwise opens the sender's profile. A
 * tap on the portrait always goes to the profile call. getClickableViews registers exactly the two
 * holder views that onItemClick compares against, so the two methods must be changed together. The
 * action string given to the constructor is the key for both repository lookups and is also passed
 * to the dialog.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.FlashReceiveItem
import app.chat.data.ChatEventData as SayHiMetadata
import app.chat.model.UserInfo as User
import app.flash.match.request.VallaRiaRepository
import flash.chat.dialog.VallaRiaInfoDialog
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils

class ActionClickBinder(activity: FragmentActivity, action: String, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: FragmentActivity
    val action: String

    init {
        this.activity = activity
        this.action = action
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        // Both casts throw ClassCastException if this binder is registered for any holder or item
        // class other than the flash receive ones.
        val holder: FlashReceiveItem.FlashReceiveHolder = viewHolder as FlashReceiveItem.FlashReceiveHolder
        val item: FlashReceiveItem = rawModel as FlashReceiveItem
        if (view == holder.imageContainer) {
            if (item.shouldRefresh) {
                // pop up dialog
                val uid: Int = VallaRiaRepository.matchInfoOf(action)
                val liveId: Long = VallaRiaRepository.matchExtraOf(action)
                VallaRiaInfoDialog.showVallaRiaInfo(
                    activity.getSupportFragmentManager(),
                    action,
                    uid,
                    liveId
                )
            } else {
                val liveData: SayHiMetadata? = item.getLiveData()
                val user: User? = if (liveData == null) null else liveData.userInfo
                // With no live data or no user info on the item, an image tap does nothing.
                if (user == null) return
                UserListAdapters.openProfileIfNeeded(user, activity, false)
            }
        } else if (view == holder.portraitParent) {
            val liveData: SayHiMetadata? = item.getLiveData()
            // Unlike the image branch, this passes a possibly null user straight through and
            // forwards shouldRefresh instead of false as the third argument.
            UserListAdapters.openProfileIfNeeded(
                if (liveData == null) null else liveData.userInfo,
                activity,
                item.shouldRefresh
            )
        }
    }

    /**
     * The order is image container, then portrait, and these are the only two views onItemClick
     * reacts to.
     */
    public override  fun getClickableViews(viewHolder: ItemViewHolder): List<View> {
        val holder: FlashReceiveItem.FlashReceiveHolder = viewHolder as FlashReceiveItem.FlashReceiveHolder
        return CollectionUtils.toList(holder.imageContainer, holder.portraitParent)
    }
}
