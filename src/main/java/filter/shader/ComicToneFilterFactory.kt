/*
 * Creates a new ComicToneFilter on every call; ComicFilter uses it lazily.
 */
package filter.shader

object ComicToneFilterFactory : () -> ComicToneFilter {
    override fun invoke(): ComicToneFilter = ComicToneFilter()
}
