package app.debug.actions

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * Creates HttpFailItem.HttpFailViewHolder from an inflated row view; HttpFailItem shares the
 * single CREATOR instead of building a factory per item.
 */
internal class HttpFailViewHolderFactory : ViewHolderFactory.ViewHolderCreator<HttpFailItem.HttpFailViewHolder> {
    override fun createViewHolder(view: View): HttpFailItem.HttpFailViewHolder = HttpFailItem.HttpFailViewHolder(view)

    companion object {
        val CREATOR = HttpFailViewHolderFactory()
    }
}
