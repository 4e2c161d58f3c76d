/*
 * Wraps each inflated row view in a new VallaRiaHolder; RecommendVallaRiaModel returns this single
 * object as its holder creator.
 */
package app.nearby.ui

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * Stateless creator shared by every RecommendVallaRiaModel.
 */
object ViewHolderCreator : ViewHolderFactory.ViewHolderCreator<RecommendVallaRiaModel.VallaRiaHolder> {

    override fun createViewHolder(itemView: View): RecommendVallaRiaModel.VallaRiaHolder {
        return RecommendVallaRiaModel.VallaRiaHolder(itemView)
    }
}
