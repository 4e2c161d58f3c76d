package app.chat.item

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.data.ChatEventData
import app.chat.im.UserInfoRepository
import app.im.model.Session2
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import image.loader.ImageLoader
import sg.olaa.chat.R

/**
 * One greeting in the say-hi inbox: the sender's avatar and name (from UserInfoRepository), the
 * greeting text, its time and whether it is unread. forceReload asks the server for the sender
 * again instead of using the cached user.
 */
class SayHiSessionItem(val session: Session2, forceReload: Boolean) : ListItem<SayHiSessionItem.SayHiViewHolder>() {

    /** The sender's uid, which the chat screen is opened with. */
    val name: String? = session.chatWith

    val userLiveData: MutableLiveData<ChatEventData>? =
        name?.let { UserInfoRepository.getUserLiveData(it, false, forceReload) }

    override fun getLayoutRes(): Int = R.layout.item_chat_session

    override fun createViewHolderFactory(): ViewHolderFactory<SayHiViewHolder> =
        ViewHolderFactory { SayHiViewHolder(it) }

    override fun bind(holder: SayHiViewHolder) {
        holder.content.text = session.lastMsgContent
        holder.time.text = if (session.lastMsgTime > 0) DateUtils.getRelativeTimeSpanString(session.lastMsgTime) else ""
        holder.unreadView.visibility = if (session.unreadCount > 0) View.VISIBLE else View.GONE
        holder.unreadView.text = if (session.unreadCount > 99) "99+" else session.unreadCount.toString()
        showUser(holder, userLiveData?.value)
        // The sender may arrive after the row is shown; the observer lives until unbind.
        userLiveData?.let { liveData ->
            val observer = Observer<ChatEventData> { showUser(holder, it) }
            holder.userObserver = observer
            liveData.observeForever(observer)
        }
    }

    override fun unbind(holder: SayHiViewHolder) {
        holder.userObserver?.let { userLiveData?.removeObserver(it) }
        holder.userObserver = null
    }

    private fun showUser(holder: SayHiViewHolder, data: ChatEventData?) {
        val user = data?.userInfo
        holder.title.text = user?.name ?: name
        val avatar = user?.avatarUrl
        if (avatar != null) {
            ImageLoader.with(holder.portrait).setModel(avatar).into(holder.portrait)
        } else {
            holder.portrait.setImageResource(R.drawable.bg_portrait_placeholder)
        }
    }

    class SayHiViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val portrait: ImageView = itemView.findViewById(R.id.session_portrait)!!
        val title: TextView = itemView.findViewById(R.id.session_title)!!
        val content: TextView = itemView.findViewById(R.id.session_content)!!
        val time: TextView = itemView.findViewById(R.id.session_time)!!
        val unreadView: TextView = itemView.findViewById(R.id.session_unread)!!
        var userObserver: Observer<ChatEventData>? = null
    }
}
