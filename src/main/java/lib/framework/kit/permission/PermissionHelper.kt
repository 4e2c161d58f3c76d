/*
 * request checks each permission and runs startTask at once when none is missing, or else asks the
 * system for just the missing ones. The activity must pass its own onRequestPermissionsResult on
 * to this helper, which acts only on the code saved by the last request, so the callbacks must be
 * set before then.
 */
package lib.framework.kit.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.kit.callback.StringCallback
import app.base.kit.callback.VoidCallback
import framework.utils.work.BackgroundTask

/**
 * Asks for a set of permissions and runs startTask once all are granted. When one is denied,
 * deniedCallback gets its name; when the system will not ask again, deniedAction runs.
 */
class PermissionHelper(private val activity: Activity, private val permissions: Array<String>) {
    var startTask: BackgroundTask? = null
    var deniedCallback: StringCallback? = null
    var deniedAction: VoidCallback? = null
    private var requestCode = 0

    fun request(requestCode: Int) {
        this.requestCode = requestCode
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            startTask?.call()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result for another code is ignored; an empty grantResults, as when the request is
        // interrupted, calls nothing.
        if (requestCode != this.requestCode || grantResults.isEmpty()) {
            return
        }
        for (i in permissions.indices) {
            // Stops at the first denial: with [CAMERA, RECORD_AUDIO] and grants [GRANTED, DENIED],
            // index 1 picks the callback; a missing result counts as denied.
            if (i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedCallback?.call(permissions[i])
                } else {
                    deniedAction?.call()
                }
                return
            }
        }
        startTask?.call()
    }
}
