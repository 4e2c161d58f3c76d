/*
 * A list row holding one SayHiQuick. bind puts its quickMsg into the text view and shows or hides
 * the divider according to showDivider, which callers turn off for the last row.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.framework.domain.SayHiQuick
import sg.olaa.chat.R

/**
 * One quick greeting in the say-hi quick panel: its text, with a divider below unless it is the
 * last row.
 */
class QuickSayHiItem(val quickSayHi: SayHiQuick) : ListItem<QuickSayHiItem.QuickSayHiHolder>() {

    /**
     * True by default, so every row has a divider until a caller turns it off.
     */
    var showDivider: Boolean = true

    override fun getLayoutRes(): Int = R.layout.item_say_hi_quick

    override fun createViewHolderFactory(): ViewHolderFactory<QuickSayHiHolder> =
        ViewHolderFactory { QuickSayHiHolder(it) }

    override fun bind(holder: QuickSayHiHolder) {
        holder.quickText.text = quickSayHi.quickMsg
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    class QuickSayHiHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * The !! makes holder creation throw at once if the layout lacks either view, instead of
         * failing later in bind.
         */
        val quickText: TextView = itemView.findViewById<TextView>(R.id.say_hi_quick_text)!!
        val divider: View = itemView.findViewById<View>(R.id.say_hi_quick_divider)!!

        fun getQuickTextView(): TextView = quickText
    }
}
