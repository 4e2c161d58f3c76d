package core.app.chat.session.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.item.SessionItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.chat.view.ChatSessionView

/**
 * A tap on a session row of ChatSessionView opens the chat with that session's partner. The
 * view's context must be a FragmentActivity.
 */
class SessionItemBinder(private val view: ChatSessionView, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun getTargetView(holder: ItemViewHolder): View? = holder.itemView

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {
        val session = item as? SessionItem ?: return
        ChatActivity.startChat(this.view.context as FragmentActivity, session.name)
    }
}
