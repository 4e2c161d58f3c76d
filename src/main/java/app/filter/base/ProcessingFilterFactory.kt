/*
 * Supplies a new NormalFilter on every call, for use as a lazy initializer.
 */
package app.filter.base

import com.dorviria.mcamera.mask.NormalFilter

internal object ProcessingFilterFactory : () -> NormalFilter {
    override fun invoke(): NormalFilter = NormalFilter()
}
