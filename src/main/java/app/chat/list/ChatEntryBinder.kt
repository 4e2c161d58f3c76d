/*
 * Routes taps on a session row in the chat list. getClickableViews registers both the whole row
 * and its portrait. onItemClick compares the tapped view by identity to tell the two apart: the
 * row opens the chat and the portrait opens the user's profile. Both paths need the fragment to
 * still be attached.
 */
package app.chat.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.binder.UserListAdapters
import app.chat.item.SessionItem
import app.chat.item.SessionItem.SessionViewHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatEntryBinder(
    private val fragment: SessionFragment,
    clazz: Class<*>
) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val holder = vh as SessionViewHolder
        val sessionItem = data as SessionItem
        if (view === holder.itemView) {
            // A detached fragment has no context, so the tap is dropped; the context is cast to
            // FragmentActivity.
            val ctx = fragment.getContext() ?: return
            ChatActivity.startChat(ctx as FragmentActivity, sessionItem.name)
        } else {
            if (view === holder.portrait) {
                val activity = fragment.getActivity() ?: return
                val liveData = sessionItem.userLiveData?.value
                // The profile is opened with refresh set to false; a missing live-data value
                // passes null user info.
                UserListAdapters.openProfileIfNeeded(liveData?.userInfo, activity, false)
            }
        }
    }

    override fun getClickableViews(vh: ItemViewHolder): MutableList<View?>? {
        val holder = vh as SessionViewHolder
        return e.q.a.c.e.d_2.c<View?>(holder.itemView, holder.portrait)
    }
}
