package filter.shader

/**
 * Creates a new ComicCombine3Filter on every call; ComicFilter uses it lazily.
 */
object ComicCombine3FilterFactory : () -> ComicCombine3Filter {
    override fun invoke(): ComicCombine3Filter = ComicCombine3Filter()
}
