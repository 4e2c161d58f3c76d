package filter.shader

/**
 * Creates a new ComicCombine2Filter on every call; ComicFilter uses it lazily.
 */
object ComicCombine2FilterFactory : () -> ComicCombine2Filter {
    override fun invoke(): ComicCombine2Filter = ComicCombine2Filter()
}
