/*
 * A singleton creator that wraps an inflated item view in an EmojiViewHolder; EmojiItemAdapter
 * returns it as its factory.
 */
package emoji.input.adapter

import android.view.View

import app.recycler.items.ViewHolderFactory

object EmojiViewHolderFactory : ViewHolderFactory.ViewHolderCreator<EmojiItemAdapter.EmojiViewHolder> {

  override fun createViewHolder(rootView: View): EmojiItemAdapter.EmojiViewHolder {
    return EmojiItemAdapter.EmojiViewHolder(rootView)
  }
}
