/*
 * Makes the portrait of a say-hi received row open the sender's profile. getClickableViews
 * registers the portrait, and onItemClick checks the tapped view against that same portrait before
 * it calls openProfileIfNeeded with the item's user info and shouldRefresh flag.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.SayHiReceiveItem2
import app.chat.message.item.SayHiReceiveItem2.SayHiReceiveHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class CircleAvatarBinder : ItemClickBinder<ItemViewHolder> {
    val activity: FragmentActivity

    constructor(activity: FragmentActivity, clazz: Class<*>) : super(clazz) {
        this.activity = activity
    }

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val holder: SayHiReceiveHolder = vh as SayHiReceiveHolder
        val item: SayHiReceiveItem2 = data as SayHiReceiveItem2
        val event = item.getLiveData()
        // A tap on any other view does nothing.
        if (view == holder.portrait) {
            UserListAdapters.openProfileIfNeeded(event?.userInfo, activity, item.shouldRefresh)
        }
    }

    override fun getClickableViews(vh: ItemViewHolder): List<View?>? {
        val holder: SayHiReceiveHolder = vh as SayHiReceiveHolder
        // The portrait is the only view passed here, so it is the only tap source this binder
        // registers.
        return e.q.a.c.e.d_2.c<View>(holder.portrait)
    }
}
