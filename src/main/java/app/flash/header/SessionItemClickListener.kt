/*
 * Turns a tap on a flash session row into opening its chat and reporting the click. The whole row
 * view is the only clickable view. onItemClick opens ChatActivity with the session id, then
 * reports the current session's user info and distance to the activity.
 */
package app.flash.header

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.ItemClickBinder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import app.resources.strings2.util.CollectionUtils

internal class SessionItemClickListener(private val activity: FlashSessionActivity, holderClass: Class<out RecyclerView.ViewHolder>)
    : ItemClickBinder<FlashSessionItem.FlashSessionHolder>(holderClass) {
    override fun getClickableViews(holder: FlashSessionItem.FlashSessionHolder): List<View> {
        return holder.run { CollectionUtils.listOf(itemView) }
    }

    override fun onItemClick(view: View, holder: FlashSessionItem.FlashSessionHolder, position: Int, item: ListItem<*>) {
        val flashSession = item as FlashSessionItem
        // A context that is not a FragmentActivity is passed as null.
        ChatActivity.startVallaRia(view.context as? FragmentActivity, flashSession.sessionId)
        // Nothing is reported when there is no current session or it has no user info; the
        // distance may still be null.
        flashSession.currentSession()?.userInfo?.let {
            activity.reportClick(it, flashSession.currentSession()?.distance)
        }
    }

}
