package filter.shader

/**
 * Creates a new ComicCombineFilter on every call; ComicFilter uses it lazily.
 */
object ComicCombineFilterFactory : () -> ComicCombineFilter {
    override fun invoke(): ComicCombineFilter = ComicCombineFilter()
}
