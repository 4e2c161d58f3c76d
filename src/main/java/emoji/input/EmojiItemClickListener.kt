/*
 * Keeps the panel and implements the emoji item click callback, with an empty body.
 */
package emoji.input

import app.recycler.items.ViewHolderFactory

class EmojiItemClickListener(val panel: EmojiPanelView) : ViewHolderFactory.EmojiItemClickCallback {

}
