/*
 * Supplies editables as EmojiSpannableBuilder and passes itself in, so inserts can reach the
 * EmojiEditText.
 */
package emoji.input

import android.text.Editable

import com.zenrodor.colombo.common.emoji.view.EmojiEditText

class EmojiEditableFactory(val editText: EmojiEditText) : Editable.Factory() {
  override fun newEditable(source: CharSequence): Editable {
    return EmojiSpannableBuilder(this, source, source)
  }
}
