package unnamed

import filter.shader.ComicBlurFilter

/**
 * Lazy initializers for ComicFilter's two blur stages; each invoke builds a new filter.
 */
object BlurFilterFactories {
    val BLUR_FACTORY: () -> ComicBlurFilter = { ComicBlurFilter() }
    val BLUR2_FACTORY: () -> ComicBlurFilter = { ComicBlurFilter() }
}
