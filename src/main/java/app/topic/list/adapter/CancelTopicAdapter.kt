/*
 * Shows one selectable list row that has no topic of its own and holds only a selection image.
 * select() can run before any holder is bound. In that case a pending flag carries the request
 * into the next bind(), which then shows the selected image. The row keeps the last bound holder,
 * so later select() and deselect() calls change that view directly.
 */
package app.topic.list.adapter

import android.view.View
import android.widget.ImageView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import app.topic.select.Selectable
import sg.olaa.chat.R

class CancelTopicAdapter() : ListItem<ItemViewHolder>(), Selectable {
    override fun getId(): String {
        return ""
    }

    override fun getLayoutRes(): Int = R.layout.item_topic_cancel
    /**
     * This is the last holder passed to bind(). It is null before the first bind, and then
     * select() can only record a pending flag.
     */
    private var holder: CancelTopicHolder? = null
    // Set when select() is called before a holder is bound; applied on the next bind
    private var selectPending=false
    override fun select() {
        holder?.selectIv?.setImageResource(R.drawable.icon_topic_list_selected)
        if (holder == null) {
            selectPending = true
        }
    }

    /**
     * A pending select is applied to the new holder, and then the flag is cleared. A select() made
     * before binding therefore shows on one bind only.
     */
    override fun bind(holder: ItemViewHolder) {
        (holder as CancelTopicHolder).let {
            this.holder = it
            if(selectPending){
                this.holder?.selectIv?.setImageResource(R.drawable.icon_topic_list_selected)
            }
            if (this.holder == null) {
                selectPending = true
            }
            selectPending = false
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<CancelTopicHolder> {
        return CancelTopicHolderFactory(this)
    }

    /**
     * Clears the image and drops a pending select, so the next bind does not show it.
     */
    override fun deselect() {
        holder?.selectIv?.setImageDrawable(null)
        selectPending = false
    }


    override fun getName(): String = ""

    inner class CancelTopicHolder(view: View) : ItemViewHolder(view) {
        val selectIv: ImageView = itemView.findViewById<ImageView>(R.id.select_iv)!!
    }
}
