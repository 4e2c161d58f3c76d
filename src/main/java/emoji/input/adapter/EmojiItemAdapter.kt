/*
 * A list item for one emoji grid cell. Its holder sets the cell width, bind loads the entry's
 * drawable resource through ImageLoader, and a null entry leaves the cell empty.
 */
package emoji.input.adapter

import android.view.View
import android.widget.ImageView

import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import e.n.b.d.emoji.EmojiEntry
import image.loader.ImageLoader

import c.A.N

import sg.olaa.chat.R

class EmojiItemAdapter(var item: EmojiEntry?) : ListItem<EmojiItemAdapter.EmojiViewHolder>() {

  class EmojiViewHolder(view: View) : ItemViewHolder(view) {
    var imageView: ImageView

    init {
      imageView = view.findViewById<ImageView>(R.id.emoji_image)!!
      // The cell width is one seventh of N.e(), matching the panel's seven columns.
      val emojiWidth = N.e() / 7
      view.layoutParams.width = emojiWidth
    }
  }

  override fun getLayoutRes(): Int = R.layout.item_emoji

  override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<EmojiViewHolder> {
    return EmojiViewHolderFactory
  }

  override fun bind(holder: EmojiViewHolder) {
    // Null entries pad the last page, so their image is hidden.
    if (item != null) {
      holder.imageView.visibility = View.VISIBLE
    } else {
      holder.imageView.visibility = View.GONE
    }
    item?.let {
      ImageLoader.with(holder.imageView)
          .setResourceModel(it.resId)
          .into(holder.imageView)
    }
  }
}
