/*
 * Gives each chat message row its sender's profile data. Construction looks up a LiveData for
 * message.from and, if ChatMessageViews has a lifecycle owner, attaches a MessageDataObserver that
 * stores each value in latestData. bind forwards that cached value to bindData, which subclasses
 * override to draw the profile views.
 */
package app.chat.message.item

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.data.ChatEventData
import app.chat.im.UserInfoRepository
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

abstract class BaseMessageItem<VH : BaseMessageItem.BaseMessageHolder>(val message: Message2) : ListItem<VH>() {

    var latestData: ChatEventData? = null

    var shouldRefresh: Boolean = false

    /**
     * Null when the message has no sender, so nothing is observed and bind only ever passes null.
     */
    var dataLiveData: LiveData<ChatEventData?>? = message.from?.let {
        UserInfoRepository.getUserLiveData(it)
    }

    var dataObserver: Observer<ChatEventData?>? = MessageDataObserver(this)

    /**
     * Observes only if ChatMessageViews has a lifecycle owner when the item is constructed. The
     * observation lasts until that owner is destroyed, also while the row is off screen.
     */
    init {
        dataObserver?.let {
            ChatMessageViews.lifecycleOwner?.also { owner ->
                dataLiveData?.observe(owner, it)
            }
        }
    }

    override fun bind(holder: VH) {
        // Before any value arrives, subclasses still get one bindData call, with null.
        if(latestData == null) {
            bindData(holder, null)
        }

        latestData?.let {
            bindData(holder, it)
        }
    }

    open fun bindData(holder: VH, data: ChatEventData?) {

    }

    fun getLiveData(): ChatEventData? {
        return dataLiveData?.value
    }

    abstract class BaseMessageHolder(itemView: View) : ItemViewHolder(itemView) {
    }

}
