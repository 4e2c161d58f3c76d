package app.filter.gpu

import gl.filter.CXLookupFilter

/**
 * Initializer for the lazy lookup stage in GhostingFilter; each invoke builds a new filter.
 */
object LookupFilterFactory : Function0<CXLookupFilter> {
    override fun invoke(): CXLookupFilter {
        return CXLookupFilter()
    }
}
