/*
 * Orders link ranges by start ascending and, for equal starts, by end descending, so the longer
 * range comes first; for example, [2,9) sorts before [2,5).
 */
package app.photo

import app.photo.AutoLinker.LinkRange

internal class LinkRangeComparator : Comparator<LinkRange> {
    companion object {
        val ORDER: Comparator<LinkRange> = LinkRangeComparator()
    }

    override fun compare(range1: LinkRange,
                         range2: LinkRange): Int = when {
        range1.start < range2.start -> -1
        range1.start > range2.start -> 1
        range1.end < range2.end -> 1
        range1.end > range2.end -> -1
        else -> 0
    }
}
