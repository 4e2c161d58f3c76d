/*
 * Builds a new ColorLookupFilter, through the CXLookupFilter alias, on every invoke for
 * GhostingFilter's lazy lookup stage.
 */
package app.filter.gpu

import gl.filter.ColorLookupFilter as CXLookupFilter

object LookupFilterFactory : Function0<CXLookupFilter> {
    override fun invoke(): CXLookupFilter {
        return CXLookupFilter()
    }
}
