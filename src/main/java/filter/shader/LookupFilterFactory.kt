package filter.shader

import com.app.effects.filter.CXLookupFilter

/**
 * Lazy initializer for mLookupFilter; each invoke builds a new CXLookupFilter.
 */
object LookupFilterFactory : () -> CXLookupFilter {
    override fun invoke(): CXLookupFilter = CXLookupFilter()
}
