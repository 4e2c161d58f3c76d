/*
 * Ignores the string it receives; it shows the fragment's permission dialog, then hides loading.
 */
package app.explore.nearby

import app.base.kit.callback.StringCallback as BaseCallback

class NearbyStringCallback(private val fragment: NearbyFragment) : BaseCallback() {
    override fun call(str: String?) {
        NearbyFragment.showPermissionDialog(fragment)
        NearbyFragment.hideLoading(fragment)
    }
}
