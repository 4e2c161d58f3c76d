/*
 * A callback that sets the feed view model's loading state to the flag given at construction.
 */
package app.explore.nearby

import app.base.kit.callback.VoidCallback as Task

class ToggleTask(private val adapter: MomentsFeedFragment, private val flag: Boolean) : Task() {

    override fun call() {
        adapter.viewModel.setLoading(flag)
    }
}
