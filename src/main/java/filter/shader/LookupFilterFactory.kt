/*
 * Creates a new lookup filter on every call; ComicFilter uses it lazily.
 */
package filter.shader

import gl.filter.ColorLookupFilter as CXLookupFilter

object LookupFilterFactory : () -> CXLookupFilter {
    override fun invoke(): CXLookupFilter = CXLookupFilter()
}
