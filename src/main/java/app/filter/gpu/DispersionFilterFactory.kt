/*
 * Builds a new DispersionFilter on every invoke, serving as GhostingFilter's lazy initializer.
 */
package app.filter.gpu

object DispersionFilterFactory : Function0<DispersionFilter> {
    override fun invoke(): DispersionFilter {
        return DispersionFilter()
    }
}
