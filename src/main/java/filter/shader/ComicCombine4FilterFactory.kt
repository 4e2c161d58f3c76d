package filter.shader

/**
 * Creates a new ComicCombine4Filter on every call; ComicFilter uses it lazily.
 */
object ComicCombine4FilterFactory : () -> ComicCombine4Filter {
    override fun invoke(): ComicCombine4Filter = ComicCombine4Filter()
}
