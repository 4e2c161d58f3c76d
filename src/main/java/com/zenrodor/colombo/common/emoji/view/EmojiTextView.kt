/*
 * Displays text with emoji codes drawn as resource image spans and, optionally, detected links
 * made clickable. setTextContent does both: buildEmojiText turns the string into a spanned
 * sequence, reusing up to 20 earlier results from an LRU cache keyed on the input. The overridden
 * setText then adds link spans to a copy when showLinks is true. Calling setText directly skips
 * emoji conversion.
 */
package com.zenrodor.colombo.common.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.LruCache
import android.widget.TextView
import app.photo.AutoLinker
import com.galravan.mdlog.MDLog
import com.zenrodor.view.OlaaTextView
import app.context.AppContextHolder
import e.n.b.d.emoji.EmojiManager
import e.n.b.d.emoji.EmojiParser
import java.util.regex.Pattern
import text.span.drawable.ResourceDrawableSpan

class EmojiTextView : OlaaTextView {
    /**@description:系统链接点击处理
     */
    var showLinks = false
    /**@description:缓存已转换表情的文本
     */
    private val sequenceCache = LruCache<CharSequence, CharSequence>(20)

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Null yields an empty string. Each match of the emoji manager's pattern gets a
     * ResourceDrawableSpan when the parser returns a positive resource id. If nothing matched at
     * all, the original input is cached and returned instead of the builder.
     */
    fun buildEmojiText(input: CharSequence?): CharSequence {
        if (input == null) {
            return ""
        }
        var spannable: CharSequence? = sequenceCache.get(input)
        if (spannable == null) {
            var hasKey = false
            val builder = SpannableStringBuilder(input)
            spannable = builder
            val pattern = Pattern.compile(EmojiManager.instance.pattern)
            val matcher = pattern.matcher(input)
            while (matcher.find()) {
                hasKey = true
                val resId = EmojiParser.instance.getEmojiResId(matcher.group())
                if (resId != null && resId > 0) {
                    // The drawable is sized at 1.5 times textSize, so a 20 px textSize gives a 30
                    // px image.
                    builder.setSpan(ResourceDrawableSpan(AppContextHolder.context, resId, (textSize * 1.5).toInt()),
                            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (!hasKey) {
                spannable = input
            }
            sequenceCache.put(input, spannable)
        }
        return spannable
    }


    override fun setMaxLines(maxLine: Int) {
        super.setMaxLines(maxLine)
    }

    override fun setText(cs: CharSequence, textType: BufferType) {
        var spannableString: SpannableStringBuilder? = null
        val text = SpannableStringBuilder(cs)
        // Links are added to a copy, so if linking fails cs is left untouched and the plain text
        // is shown instead.
        try {
            if (!TextUtils.isEmpty(text) && showLinks) {
                val linkText = SpannableStringBuilder(text)
                AutoLinker.linkify(linkText, 1)
                spannableString = linkText
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("EmojiTextView", e)
        }

        if (spannableString != null) {
            super.setText(spannableString, textType)
            // Needed so the link spans receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            super.setText(cs, textType)
        }
    }

    fun setTextContent(input: String) {
        try {
            setText(buildEmojiText(input), TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("EmojiTextView", e)
        }
    }
}
