/*
 * Builds a new GhostingBlendFilter on every invoke, serving as GhostingFilter's lazy initializer.
 */
package app.filter.gpu

object GhostingBlendFactory : Function0<GhostingBlendFilter> {
    override fun invoke(): GhostingBlendFilter {
        return GhostingBlendFilter()
    }
}
