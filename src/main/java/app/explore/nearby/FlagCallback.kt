/*
 * A dialog action that asks the feed fragment to request location permission, passing on the flag
 * given at construction.
 */
package app.explore.nearby

import app.ui.dialog.CommonDialog

class FlagCallback(private val adapter: MomentsFeedFragment, private val flag: Boolean) :
    CommonDialog.ActionListener {
    override fun onAction() {
        adapter.requestLocationPermission(flag)
    }

}
