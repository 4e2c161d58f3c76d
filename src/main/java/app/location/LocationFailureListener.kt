/*
 * Handles a failed fused location task: it logs the error, withdraws the timeout task that
 * requestFusedLocation posted, and retries through LocationHelper.requestLocation with the same
 * callback.
 */
package app.location

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnFailureListener
import common.thread.BackgroundExecutor

class LocationFailureListener(
    private val helper: LocationHelper,
    private val timeoutTask: Runnable,
    private val callback: LocationHelper.LocationCallback
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        MDLog.d("Location", "task.addOnFailureListener"
                + e.message)
        // removeCallbacks withdraws the timeout task. Without this, the 3000 ms timeout task could
        // still run after the fallback request has started.
        BackgroundExecutor.a().removeCallbacks(timeoutTask)
        helper.requestLocation(callback)

    }

}
