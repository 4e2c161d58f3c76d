package core.app.chat.session.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.binder.UserListAdapters
import app.chat.item.SessionItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatSessionView

/**
 * A tap on the portrait of a session row of ChatSessionView opens the partner's profile, once
 * the partner's info has loaded.
 */
class SessionItemClickBinder(private val view: ChatSessionView, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun getTargetView(holder: ItemViewHolder): View? = (holder as SessionItem.SessionViewHolder).portrait

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {
        val session = item as? SessionItem ?: return
        val userInfo = session.userLiveData?.value?.userInfo
        UserListAdapters.openProfileIfNeeded(userInfo, this.view.context as FragmentActivity, false)
    }
}
