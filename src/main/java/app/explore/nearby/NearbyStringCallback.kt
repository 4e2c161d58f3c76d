package app.explore.nearby

import app.device.task.BaseCallback

class NearbyStringCallback(private val fragment: NearbyFragment) : BaseCallback<String?>() {
    /**
     * The string argument is ignored; every call shows the permission dialog and ends loading.
     */
    override fun call(str: String?) {
        NearbyFragment.showPermissionDialog(fragment)
        NearbyFragment.hideLoading(fragment)
    }
}
