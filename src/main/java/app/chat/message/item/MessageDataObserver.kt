/*
 * Reacts to sender profile updates for a message row. It stores the value on the owning item,
 * posts a ChatRefreshEvent on the default EventBus, and preloads the avatar URL through the image
 * loader when one is present.
 */
package app.chat.message.item

import androidx.lifecycle.Observer
import app.chat.data.ChatEventData
import app.chat.event.ChatRefreshEvent
import c.AppContext
import image.loader.ImageLoader
import image.request.ImageRequestBuilder

class MessageDataObserver(val owner: BaseMessageItem<*>) : Observer<ChatEventData?> {
    override fun onChanged(data: ChatEventData?) {
        owner.latestData = data
        org.greenrobot.eventbus.EventBus.getDefault().post(ChatRefreshEvent())

        data?.userInfo?.avatarUrl?.let {
            val appContext = AppContext.getContext()
            val builder = ImageLoader.with(appContext) as ImageRequestBuilder
            builder.setModel(it)
            builder.preload()
        }
    }
}
