/*
 * Creates a new ComicStrokeFilter on every call; ComicFilter uses it lazily.
 */
package filter.shader

object ComicStrokeFilterFactory : () -> ComicStrokeFilter {
    override fun invoke(): ComicStrokeFilter = ComicStrokeFilter()
}
