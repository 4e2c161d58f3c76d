/*
 * Builds a new GhostingVerticalFilter on every invoke, serving as GhostingFilter's lazy
 * initializer.
 */
package app.filter.gpu

object GhostingVerticalFactory : Function0<GhostingVerticalFilter> {
    override fun invoke(): GhostingVerticalFilter {
        return GhostingVerticalFilter()
    }
}
