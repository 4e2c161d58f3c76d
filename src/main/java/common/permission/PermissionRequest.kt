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
 * granted, onGranted runs. When one is denied and the system would explain it, onRationale gets its
 * name (onDenied when onRationale is unset); when the system will not ask again, onRefused runs
 * (onDenied gets the name when onRefused is unset). The host hands its onRequestPermissionsResult
 * on to handleResult. The callers name it ask/request/start and
 * handleResult/onRequestPermissionsResult, name onRefused onNeverAsk/refusedAction/refusedListener,
 * onGranted grantedListener and onDenied deniedCallback.
 */
class PermissionRequest private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val permissions: Array<String>
) {
    constructor(activity: Activity?, permissions: Array<String>) : this(activity, null, permissions)
    constructor(fragment: Fragment?, permissions: Array<String>) : this(null, fragment, permissions)
    constructor(activity: Activity?, permission: String) : this(activity, null, arrayOf(permission))
    constructor(fragment: Fragment?, permission: String) : this(null, fragment, arrayOf(permission))

    var onGranted: VoidCallback? = null
    var onDenied: StringCallback? = null
    var onRationale: StringCallback? = null
    var onRefused: VoidCallback? = null
    var onNeverAsk: VoidCallback?
        get() = onRefused
        set(value) {
            onRefused = value
        }
    var refusedAction: VoidCallback?
        get() = onRefused
        set(value) {
            onRefused = value
        }
    var refusedListener: VoidCallback?
        get() = onRefused
        set(value) {
            onRefused = value
        }
    var grantedListener: VoidCallback?
        get() = onGranted
        set(value) {
            onGranted = value
        }
    var deniedCallback: StringCallback?
        get() = onDenied
        set(value) {
            onDenied = value
        }
    var grantedCallback: VoidCallback?
        get() = onGranted
        set(value) {
            onGranted = value
        }
    var deniedNameCallback: StringCallback?
        get() = onRationale
        set(value) {
            onRationale = value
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
                    (onRationale ?: onDenied)?.call(permissions[i])
                } else if (onRefused != null) {
                    onRefused?.call()
                } else {
                    onDenied?.call(permissions[i])
                }
                return
            }
        }
        onGranted?.call()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handleResult(requestCode, permissions, grantResults)
}
