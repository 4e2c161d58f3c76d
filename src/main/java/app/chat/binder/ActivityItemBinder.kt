/*
 * Click binder for sent-video rows: the tap target is the holder's container view, and a click
 * opens the row message's media link through ChatMessageViews.
 */
package app.chat.binder

import android.app.Activity
import android.view.View
import app.chat.message.item.VideoSendItem
import chat.message.view.ChatMessageViews
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder

class ActivityItemBinder(val activity: Activity, c: Class<*>): ItemClickBinder<ItemViewHolder>(c) {

    override fun getTargetView(vh: ItemViewHolder): View {
        // The casts assume VideoSendHolder rows that hold a VideoSendItem, as addProfileItems
        // registers; other types throw ClassCastException.
        val holder = vh as VideoSendItem.VideoSendHolder
        return holder.getContainer()
    }

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, item: ListItem<*>) {
        val holder = vh as VideoSendItem.VideoSendHolder
        val model = item as VideoSendItem
        ChatMessageViews.openMediaLink(activity, model.message)
    }
}
