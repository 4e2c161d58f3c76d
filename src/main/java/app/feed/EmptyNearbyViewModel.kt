/*
 * View model whose setLoading does nothing, so load requests start no fetch.
 */
package app.feed

import e.n.c.cement.viewmodel.CementViewModel

class EmptyNearbyViewModel : CementViewModel() {

    override fun setLoading(isRefresh: Boolean) {
    }
}
