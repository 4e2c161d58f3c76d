/*
 * Marks the fragment as loaded, then asks NearbyViewModel to load with the first-load and
 * force-refresh flags passed through unchanged.
 */
package app.explore.nearby

import app.base.kit.callback.VoidCallback as BaseTask
import app.feed.NearbyViewModel

class NearbyRefreshTask(private val fragment: NearbyFragment, private val isFirstLoad: Boolean, private val forceRefresh: Boolean) : BaseTask() {
    override fun call() {
        NearbyFragment.setLoaded(fragment, true)
        (NearbyFragment.getViewModel(fragment) as NearbyViewModel).load(isFirstLoad, forceRefresh)
    }
}
