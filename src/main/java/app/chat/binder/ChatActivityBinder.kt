/*
 * Binds taps on received-video message rows: the holder's container is the tap target, and a tap
 * opens the message's media link in the given activity. Both overrides cast their arguments, so
 * this binder works only on rows whose holder is a VideoReceiveHolder and whose item is a
 * VideoReceiveItem.
 */
package app.chat.binder

import android.app.Activity
import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.VideoReceiveItem
import app.chat.message.item.VideoReceiveItem.VideoReceiveHolder
import chat.message.view.ChatMessageViews
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class ChatActivityBinder : ItemClickBinder<ItemViewHolder> {
    val activity: Activity

    constructor(activity: Activity, clazz: Class<*>) : super(clazz) {
        this.activity = activity
    }

    override fun getTargetView(vh: ItemViewHolder): View? {
        return (vh as VideoReceiveHolder).getContainer()
    }

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val item: BaseMessageItem<*> = data as VideoReceiveItem
        ChatMessageViews.Companion.openMediaLink(activity, item.message)
    }
}
