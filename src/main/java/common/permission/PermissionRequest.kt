package common.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.kit.callback.StringCallback
import app.base.kit.callback.VoidCallback

/**
 * Asks for a set of runtime permissions from an activity or a fragment. When all are held or
 * granted, onGranted runs; when one is denied, onDenied gets its name, or onRefused runs when the
 * system will not ask again. The host hands its onRequestPermissionsResult on to handleResult.
 * The callers name it ask/request/start and handleResult/onRequestPermissionsResult, and name
 * onRefused onNeverAsk.
 */
class PermissionRequest private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val permissions: Array<String>
) {
    constructor(activity: Activity?, permissions: Array<String>) : this(activity, null, permissions)
    constructor(fragment: Fragment?, permissions: Array<String>) : this(null, fragment, permissions)

    var onGranted: VoidCallback? = null
    var onDenied: StringCallback? = null
    var onRefused: VoidCallback? = null
    var onNeverAsk: VoidCallback?
        get() = onRefused
        set(value) {
            onRefused = value
        }
    private var requestCode = 0

    private fun host(): Activity? = activity ?: fragment?.activity

    fun request(requestCode: Int) {
        this.requestCode = requestCode
        val host = host() ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted?.call()
        } else if (fragment != null && activity == null) {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        } else {
            ActivityCompat.requestPermissions(host, missing.toTypedArray(), requestCode)
        }
    }

    fun ask(requestCode: Int) = request(requestCode)

    fun start(requestCode: Int) = request(requestCode)

    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode || grantResults.isEmpty()) {
            return
        }
        val host = host()
        for (i in permissions.indices) {
            if (i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (host != null && ActivityCompat.shouldShowRequestPermissionRationale(host, permissions[i])) {
                    onDenied?.call(permissions[i])
                } else {
                    onRefused?.call()
                }
                return
            }
        }
        onGranted?.call()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handleResult(requestCode, permissions, grantResults)
}
