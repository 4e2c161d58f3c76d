package app.flash.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatEventData
import app.chat.im.UserInfoRepository
import app.flash.match.request.VallaRiaRepository
import app.im.model.Session2
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import image.loader.ImageLoader
import sg.olaa.chat.R

/**
 * One flash chat in FlashSessionActivity: the partner's avatar and name (from
 * UserInfoRepository), the last message and the unlock progress. forceReload asks the server for
 * the partner again instead of using the cached user.
 */
class FlashSessionItem(val imSession: Session2, forceReload: Boolean) : ListItem<FlashSessionItem.FlashSessionHolder>() {

    /** The partner's uid, which the chat screen is opened with. */
    val sessionId: String? = imSession.chatWith

    /** Progress and time left, as VallaRiaRepository knew them when the list was loaded. */
    var flashInfo: VallaRiaRepository.FlashInfo? = null

    /** The partner's data as last delivered by FlashStateObserver. */
    var latestSession: ChatEventData? = null

    private val userLiveData: MutableLiveData<ChatEventData>? =
        sessionId?.let { UserInfoRepository.getUserLiveData(it, false, forceReload) }

    private val stateObserver = FlashStateObserver<ChatEventData>(this)

    /** The partner's data: the latest delivered, else what the repository holds now. */
    fun currentSession(): ChatEventData? = latestSession ?: userLiveData?.value

    override fun getLayoutRes(): Int = R.layout.item_flash_session

    override fun createViewHolderFactory(): ViewHolderFactory<FlashSessionHolder> =
        ViewHolderFactory { FlashSessionHolder(it) }

    override fun bind(holder: FlashSessionHolder) {
        holder.content.text = imSession.lastMsgContent
        val info = flashInfo
        holder.progress.visibility = if (info != null) View.VISIBLE else View.GONE
        holder.progress.text = info?.let { "${it.percent}%" }
        showUser(holder, currentSession())
        // The partner may arrive after the row is shown; the screen redraws on the observer's event.
        userLiveData?.observeForever(stateObserver)
    }

    override fun unbind(holder: FlashSessionHolder) {
        userLiveData?.removeObserver(stateObserver)
    }

    private fun showUser(holder: FlashSessionHolder, data: ChatEventData?) {
        val user = data?.userInfo
        holder.title.text = user?.name ?: sessionId
        val avatar = user?.avatarUrl
        if (avatar != null) {
            ImageLoader.with(holder.portrait).setModel(avatar).into(holder.portrait)
        } else {
            holder.portrait.setImageResource(R.drawable.bg_portrait_placeholder)
        }
    }

    class FlashSessionHolder(itemView: View) : ItemViewHolder(itemView) {
        val portrait: ImageView = itemView.findViewById(R.id.flash_session_portrait)!!
        val title: TextView = itemView.findViewById(R.id.flash_session_title)!!
        val content: TextView = itemView.findViewById(R.id.flash_session_content)!!
        val progress: TextView = itemView.findViewById(R.id.flash_session_progress)!!
    }
}
