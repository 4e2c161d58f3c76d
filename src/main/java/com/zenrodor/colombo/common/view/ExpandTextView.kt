package com.zenrodor.colombo.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView

/**
 * Feed text. Collapsed, it shows at most [COLLAPSED_LINES] lines, and text that runs longer is cut
 * so that its last shown line ends in the given "show more" label; expanded, it shows all lines.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private var fullText: CharSequence = ""
    private var expandLabel: CharSequence? = null
    private var collapsed = false
    private var cut = false

    fun setExpandableText(text: String?, expanded: Boolean, expandLabel: SpannableStringBuilder?) {
        fullText = text ?: ""
        this.expandLabel = expandLabel?.let { SpannableStringBuilder(it) }
        collapsed = !expanded
        cut = false
        maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        setText(fullText)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val label = expandLabel ?: return
        val lines = layout ?: return
        if (!collapsed || cut || lines.lineCount <= maxLines) return
        // Drops characters from the end of the last shown line until the label fits after it.
        val lastLine = maxLines - 1
        val start = lines.getLineStart(lastLine)
        var end = lines.getLineEnd(lastLine)
        val available = lines.width - paint.measureText(label, 0, label.length)
        while (end > start && paint.measureText(fullText, start, end) > available) end--
        cut = true
        text = SpannableStringBuilder(fullText.subSequence(0, end).trimEnd()).append(label)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val COLLAPSED_LINES = 5
    }
}
