package unnamed

import filter.shader.ComicSobelFilter

/**
 * Lazy initializers for ComicFilter's two Sobel stages; each invoke builds a new filter.
 */
object SobelFilterFactories {
    val SOBEL_FACTORY: () -> ComicSobelFilter = { ComicSobelFilter() }
    val SOBEL2_FACTORY: () -> ComicSobelFilter = { ComicSobelFilter() }
}
