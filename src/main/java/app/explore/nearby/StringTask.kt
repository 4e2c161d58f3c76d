/*
 * A string callback that ignores its argument and sets the feed view model to loading.
 */
package app.explore.nearby

import app.base.kit.callback.StringCallback as ArgTask

class StringTask(private val adapter: MomentsFeedFragment) : ArgTask() {

    override fun call(arg: String?) {
        adapter.viewModel.setLoading(true)
    }
}
