/*
 * Builds ApkItem.ApkViewHolder instances from inflated row views; ApkItem reuses the single
 * CREATOR instance rather than creating a factory per item.
 */
package app.debug.actions

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class ApkViewHolderFactory : ViewHolderFactory.ViewHolderCreator<ApkItem.ApkViewHolder> {
    override fun createViewHolder(view: View): ApkItem.ApkViewHolder = ApkItem.ApkViewHolder(view)

    companion object {
        val CREATOR = ApkViewHolderFactory()
    }
}
