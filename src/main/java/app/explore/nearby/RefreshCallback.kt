/*
 * A dialog action that puts the feed fragment's view model into the loading state.
 */
package app.explore.nearby

import app.ui.dialog.CommonDialog

class RefreshCallback(private val adapter: MomentsFeedFragment, refresh: Boolean) : CommonDialog.ActionListener {

    override fun onAction() {
        adapter.viewModel.setLoading(true)
    }
}
