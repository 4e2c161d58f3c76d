/*
 * Renders one HttpFailReporter.FailMessage as a list row: bind formats message.time into a "time:"
 * label and puts message.messages into the second text view. Holders come from the shared
 * HttpFailViewHolderFactory.CREATOR with the item_http_fail layout.
 */
package app.debug.actions

import android.view.View
import android.widget.TextView
import e.n.c.network.HttpFailReporter
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HttpFailItem(private val message: HttpFailReporter.FailMessage) : ListItem<HttpFailItem.HttpFailViewHolder>() {
    public override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<HttpFailViewHolder> = HttpFailViewHolderFactory.CREATOR

    override fun bind(viewHolder: HttpFailViewHolder) {
        viewHolder as HttpFailViewHolder
        try {
            // Formats in the device's default time zone, so time 0 shows as 1970-01-01 08:00:00 on
            // a UTC+8 device.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            viewHolder.timeView.text = "time:${format.format(Date(message.time))}"
        } catch (e: ParseException) {
            viewHolder.timeView.text = ""
        }
        viewHolder.messageView.text = message.messages
    }

    override fun getLayoutRes(): Int = R.layout.item_http_fail

    class HttpFailViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById<View>(R.id.http_time) as TextView
        @JvmField
        val messageView: TextView = itemView.findViewById<View>(R.id.http_message) as TextView
    }
}
