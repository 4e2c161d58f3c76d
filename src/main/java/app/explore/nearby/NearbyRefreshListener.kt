/*
 * Dialog action that restarts loading by setting the view model's loading flag to true.
 */
package app.explore.nearby

import app.ui.dialog.CommonDialog

class NearbyRefreshListener(private val fragment: NearbyFragment) : CommonDialog.ActionListener {
    override fun onAction() {
        NearbyFragment.getViewModel(fragment).setLoading(true)
    }
}
