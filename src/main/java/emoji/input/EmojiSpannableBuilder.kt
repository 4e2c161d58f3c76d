/*
 * A spannable builder that runs all inserted text through the EmojiEditText's replaceEmojis,
 * reached through the factory that created it, before passing it on to replace.
 */
package emoji.input

import android.text.SpannableStringBuilder

class EmojiSpannableBuilder(val factory: EmojiEditableFactory, source: CharSequence, text: CharSequence) :
    SpannableStringBuilder(text) {
  override fun replace(start: Int, end: Int, tb: CharSequence?, tbstart: Int, tbend: Int): SpannableStringBuilder {
    // Inserted text gets its emoji codes replaced before it reaches the builder
    val text = if (tb == null || tb.isNullOrEmpty()) {
      tb
    } else {
      factory.editText.replaceEmojis(tb.subSequence(tbstart, tbend))
    }
    val startIndex = if (start < 0) 0 else start
    return try {
      // When the text was swapped, the whole new sequence is inserted; if replace throws, the
      // error is printed and this builder is returned instead.
      super.replace(startIndex, end, text, if (text === tb) tbstart else 0, if (text === tb) tbend else text?.length ?: 0)
    } catch (t: Throwable) {
      t.printStackTrace()
      this
    }
  }

  override fun get(index: Int): Char {
    return super.get(index)
  }

  override val length: Int
    get() = super.length
}
