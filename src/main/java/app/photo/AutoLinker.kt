/*
 * Adds AutoLinkSpan links for web addresses in a Spannable. linkify clears old URLSpans, matches
 * the WEB_URL pattern and screens each match with isAccepted. It then normalizes each scheme,
 * sorts the ranges with LinkRangeComparator and drops overlaps before setting spans. Only the
 * WEB_URLS bit of the mask finds links.
 */
package app.photo

import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify
import com.zenrodor.colombo.chat.view.item.helper.AutoLinkSpan
import java.util.Collections

/**包含一些常用的自动添加链接的方法
 */
object AutoLinker {
    val PATTERN_PROVIDER: UrlPatternProvider = UrlPatternProvider()

    val DEFAULT_FILTER: LinkFilter = DefaultLinkFilter()

    fun linkify(spannable: Spannable, mask: Int): Boolean {
        if (mask == 0) {
            return false
        }
        // URLSpans are removed even when no link is then found and false is returned.
        val linkSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java) as Array<URLSpan>
        for (i in linkSpans.indices.reversed()) {
            spannable.removeSpan(linkSpans[i])
        }
        val spans = ArrayList<LinkRange>()
        if (mask and Linkify.WEB_URLS != 0) {
            val pattern = PATTERN_PROVIDER.webUrlPattern
            val schemes = arrayOf("http://", "https://", "rtsp://")
            val filter: LinkFilter? = DEFAULT_FILTER
            val m = pattern.matcher(spannable)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                if (filter != null && !isAccepted(spannable, start, end)) {
                    continue
                }
                val link = LinkRange()
                var url = m.group(0)
                var hasScheme = false
                for (i in schemes.indices) {
                    val scheme = schemes[i]
                    if (url.regionMatches(0, scheme, 0, scheme.length, true)) {
                        if (!url.regionMatches(0, scheme, 0, scheme.length, false)) {
                            url = scheme + url.substring(scheme.length)
                        }
                        hasScheme = true
                        break
                    }
                }
                if (!hasScheme) {
                    url = schemes[0] + url
                }
                link.url = url
                link.start = start
                link.end = end
                spans.add(link)
            }
        }
        // Ranges are sorted by start, longer first, and then adjacent overlapping ranges are
        // pruned: a nested or shorter second range is dropped, a shorter first range is dropped,
        // and ranges of equal length both stay. The index i stays put after a removal, so the
        // surviving range is compared with the next one; for example, [0,10) and [5,20) keep only
        // [5,20).
        Collections.sort(spans, LinkRangeComparator.ORDER)
        var i = 0
        while (i < spans.size - 1) {
            val a = spans[i]
            val b = spans[i + 1]
            var remove = -1
            if (a.start <= b.start && a.end > b.start) {
                if (b.end <= a.end) {
                    remove = i + 1
                } else if (a.end - a.start > b.end - b.start) {
                    remove = i + 1
                } else if (a.end - a.start < b.end - b.start) {
                    remove = i
                }
                if (remove != -1) {
                    spans.removeAt(remove)
                    continue
                }
            }
            i++
        }
        if (spans.size == 0) {
            return false
        }
        for (span in spans) {
            val url = span.url
            spannable.setSpan(AutoLinkSpan(url), span.start, span.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return true
    }

    /**
     * Rejects a match if it holds any char above code 256, or if it is followed by a char up to
     * code 255 that is not whitespace, [, $ or ], or if it is preceded by @. So a match followed
     * by a comma is refused, but one followed by a space or by the end of the text is kept.
     */
    private fun isAccepted(s: Spannable, start: Int, end: Int): Boolean {
        for (i in start until end) {
            try {
                if (s[i].toInt().toLong() <= 256) {
                    continue
                } else {
                    return false
                }
            } catch (ignored: java.lang.Exception) {
                return true
            }
        }
        try {
            val c = s[end]
            if (c.toInt().toLong() <= 255
                && "[$]".indexOf(c, 0, false) < 0
                && !Character.isWhitespace(c)) {
                return false
            }
        } catch (ignored: java.lang.Exception) {
        }
        if (start == 0) {
            return true
        }
        try {
            if (s[start - 1] == '@') {
                return false
            }
        } catch (ignored: java.lang.Exception) {
        }
        return true
    }

    /**包含一些常用的表达式规则
     */
    interface PatternProvider 
    /**自定义处理过滤的逻辑
     */
    interface LinkFilter 
    /**
     * start is inclusive and end exclusive, as returned by the matcher; url holds the normalized
     * address.
     */
    internal class LinkRange {
        var url: String? = ""
        var start: Int = 0
        var end: Int = 0
    }
}
