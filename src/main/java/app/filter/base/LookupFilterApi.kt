package app.filter.base

/**
 * A filter that colours frames through a lookup image read from a path.
 */
interface LookupFilterApi {
    fun setLutPath(path: String)
}
