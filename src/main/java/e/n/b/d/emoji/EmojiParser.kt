/*
 * Turns emoji text tokens into drawable spans using the shared EmojiManager's regex and
 * token-to-resource map. containsEmoji and addEmojiSpans each compile
 * EmojiManager.instance.pattern afresh on every call. addEmojiSpans looks each match up through
 * getEmojiResId and attaches a ResourceDrawableSpan sized by emojiHeight. The parser keeps no
 * state beyond its singleton.
 */
package e.n.b.d.emoji

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import text.span.drawable.ResourceDrawableSpan
import app.util.StringUtils
import app.context.AppContextHolder
import java.util.regex.Pattern

class EmojiParser {

    companion object {
        private class EmojiParserHolder {
            companion object {
                val instance: EmojiParser = EmojiParser()
            }
        }

        val instance: EmojiParser = EmojiParserHolder.instance
    }

    /**
     * Returns true as soon as any registered token appears anywhere in the text.
     */
    fun containsEmoji(text: String): Boolean {
        val pattern = Pattern.compile(EmojiManager.instance.pattern)
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    /**
     * A SpannableStringBuilder argument is modified in place. maxLength 0 means no limit;
     * otherwise the loop stops at the first match ending past maxLength. For example, with
     * "[/lol]hi[/grin]" and maxLength 10, [/lol] ends at 6 and gets a span, while [/grin] ends at
     * 15 and ends the scan. A match whose id lookup fails still counts as matched but gets no
     * span. When nothing matches, the original text object is returned unchanged.
     */
    fun addEmojiSpans(text: CharSequence, emojiHeight: Int, maxLength: Int): CharSequence {
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        val sb: SpannableStringBuilder
        if (text is SpannableStringBuilder) {
            sb = text
        } else {
            sb = SpannableStringBuilder(text)
        }
        var matched = false
        val pattern = Pattern.compile(EmojiManager.instance.pattern)
        val matcher = pattern.matcher(text)
        while (matcher.find() && (maxLength == 0 || matcher.end() <= maxLength)) {
            matched = true
            val resId = getEmojiResId(matcher.group())
            if (resId != null && resId > 0) {
                val span = ResourceDrawableSpan(AppContextHolder.context, resId, emojiHeight)
                sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return if (matched) sb else text
    }

    /**
     * Returns 0 for an empty token and null for an unknown one. addEmojiSpans skips both, since it
     * needs a non-null id above 0.
     */
    fun getEmojiResId(emoji: String?): Int? {
        if (StringUtils.isEmpty(emoji)) {
            return 0
        }
        return EmojiManager.instance.emojiIndex[emoji]
    }
}
