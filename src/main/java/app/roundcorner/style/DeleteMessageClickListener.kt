/*
 * Deletes the chosen message from the chat list behind a MessageActionDialog and removes time
 * separators that would be left standing alone. It then runs a ForwardRunnable for the pending
 * action through ThreadUtils, refreshes the adapter, and closes the dialog.
 */
package app.roundcorner.style

import android.view.View
import app.chat.list.ForwardRunnable
import app.chat.list.PendingAction
import app.chat.message.item.TimeItem
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatActivity
import app.base.util.thread.ThreadUtils

class DeleteMessageClickListener(val holder: MessageActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.listener as PendingAction?)?.let {
            val adapter = it.activity.adapter
            val models = adapter.models
            // a time item left between two time items after the removal is removed too
            val orphanTime = if(it.position > 0 && models.isNotEmpty() && models[it.position - 1] is TimeItem && it.position < models.size - 1 && models[it.position + 1] is TimeItem) { models[it.position - 1] as ListItem<*>} else null
            // Example: models [Time, Text, Time] with position 1 mark index 0 as the orphan.
            // Removing the text and the orphan leaves [Time], and the trailing check below then
            // empties the list.
            adapter.remove(it.item)
            orphanTime?.let {
                adapter.remove(it)
            }
            // A time item left at the end heads no message, so it is dropped.
            if (adapter.models.size >= 1 && adapter.models[adapter.models.size - 1] is TimeItem) {
                adapter.remove(adapter.models[adapter.models.size - 1] as ListItem<*>)
            }
            ThreadUtils.execute(2, ForwardRunnable(it))
            adapter.notifyDataSetChanged()
        }
        holder.dismissSafely()
    }
}
