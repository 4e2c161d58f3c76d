/*
 * Creates a new ComicInkFilter on every call; ComicFilter uses it lazily.
 */
package filter.shader

object ComicInkFilterFactory : () -> ComicInkFilter {
    override fun invoke(): ComicInkFilter = ComicInkFilter()
}
