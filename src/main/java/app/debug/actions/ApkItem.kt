/*
 * Renders one ApkData as a list row with the item_apk layout and holders from the shared
 * ApkViewHolderFactory.CREATOR; bind shows only data.info, never url.
 */
package app.debug.actions

import android.view.View
import android.widget.TextView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class ApkItem(val data: ApkData) : ListItem<ApkItem.ApkViewHolder>() {

    public override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<ApkViewHolder> = ApkViewHolderFactory.CREATOR

    override fun bind(viewHolder: ApkViewHolder) {
        val holder = viewHolder as ApkViewHolder
        holder.textView.text = data.info
    }

    override fun getLayoutRes(): Int = R.layout.item_apk

    class ApkViewHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * Resolved once per holder, and the cast throws if item_apk_text is not a TextView.
         */
        var textView: TextView = itemView.findViewById<View>(R.id.item_apk_text) as TextView
    }
}
