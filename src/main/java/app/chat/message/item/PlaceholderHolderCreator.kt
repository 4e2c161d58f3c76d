/*
 * Provides one shared creator, CREATOR, which wraps a given view in a PlaceholderHolder;
 * @JvmStatic also exposes it as a static member for Java callers.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class PlaceholderHolderCreator : ViewHolderFactory.ViewHolderCreator<PlaceholderItem.PlaceholderHolder> {

    override fun createViewHolder(view: View): PlaceholderItem.PlaceholderHolder {
        return PlaceholderItem.PlaceholderHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = PlaceholderHolderCreator()
    }
}
