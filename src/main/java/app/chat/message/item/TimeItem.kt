/*
 * Defines a list row that shows a time label for a timestamp; it holds no message and formats the
 * time again on every bind through DateFormatter.formatSmartTime.
 */
package app.chat.message.item

import android.view.View
import android.widget.TextView
import app.im.DateFormatter
import app.chat.message.item.BaseMessageItem.BaseMessageHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

internal class TimeItem(val timestamp: Long) : ListItem<TimeItem.TimeHolder>() {

    override fun bind(holder: TimeHolder) {
        holder.timeText.setText(DateFormatter.formatSmartTime(timestamp))
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_time
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TimeHolder> {
        return TimeHolderCreator.CREATOR
    }

    class TimeHolder(v: View) : BaseMessageHolder(v) {
        /**
         * The item_message_time layout must contain message_time, or the !! throws when the holder
         * is built.
         */
        var timeText: TextView = itemView.findViewById(R.id.message_time)!!
    }
}
