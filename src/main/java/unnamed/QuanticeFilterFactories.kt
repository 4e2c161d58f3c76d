package unnamed

import filter.shader.ComicQuanticeFilter

/**
 * Lazy initializers for ComicFilter's two direction stages; each invoke builds a new filter.
 */
object QuanticeFilterFactories {
    val QUANTICE_FACTORY: () -> ComicQuanticeFilter = { ComicQuanticeFilter() }
    val QUANTICE2_FACTORY: () -> ComicQuanticeFilter = { ComicQuanticeFilter() }
}
