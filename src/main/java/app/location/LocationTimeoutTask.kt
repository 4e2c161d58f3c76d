/*
 * Fallback for a pending fused-location request: if CurrentLocationCallback has not set the shared
 * flag when this runs, that callback is detached so a late fix cannot also deliver, then
 * requestLocation takes over.
 */
package app.location

import com.galravan.mdlog.MDLog
import kotlin.jvm.internal.Ref

/**
 * 定位超时任务：尚未拿到定位时移除定位回调，再交给 requestLocationCallback 处理
 */
internal class LocationTimeoutTask(private val locator: LocationHelper, private val state: Ref.BooleanRef, private val callback: CurrentLocationCallback, private val listener: LocationHelper.LocationCallback) : Runnable {

    override fun run() {
        MDLog.d(
            "Location",
            "runnable ${state.element}"
        )
        if (!state.element) {
            locator.fusedLocationClient.removeLocationUpdates(callback)
            locator.requestLocation(listener)
        }
    }
}
