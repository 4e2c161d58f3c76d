/*
 * Builds a new GhostingCircleFilter on every invoke, serving as GhostingFilter's lazy initializer.
 */
package app.filter.gpu

object GhostingCircleFactory : Function0<GhostingCircleFilter> {
    override fun invoke(): GhostingCircleFilter {
        return GhostingCircleFilter()
    }
}
