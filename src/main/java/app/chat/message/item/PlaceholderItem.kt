/*
 * Defines an empty list row: it carries no message, inflates item_message_platholder and binds
 * nothing, reusing BaseMessageHolder as its holder through the shared PlaceholderHolderCreator.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.BaseMessageItem.BaseMessageHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

internal class PlaceholderItem : ListItem<PlaceholderItem.PlaceholderHolder>() {

    override fun bind(holder: PlaceholderHolder) {}

    override fun getLayoutRes(): Int {
        return R.layout.item_message_platholder
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<PlaceholderHolder> {
        return PlaceholderHolderCreator.CREATOR
    }

    class PlaceholderHolder(v: View) : BaseMessageHolder(v)
}
