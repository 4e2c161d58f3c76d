package com.toolkit.util.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a set of runtime permissions from a fragment and runs one of the three actions: all
 * granted, denied, or denied with "don't ask again" (the system shows no dialog any more).
 */
class PermissionRequest(private val fragment: Fragment, private val permissions: Array<String>) {
    var onGranted: Runnable? = null
    var onDenied: Runnable? = null
    var onDeniedForever: Runnable? = null

    /**
     * Runs onGranted at once when everything is already granted; otherwise asks, and the answer
     * comes back through the fragment's onRequestPermissionsResult with requestCode.
     */
    fun execute(requestCode: Int) {
        val context = fragment.context ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted?.run()
        } else {
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        }
    }

    fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.run()
            return
        }
        val forever = permissions.indices.any {
            grantResults.getOrNull(it) != PackageManager.PERMISSION_GRANTED &&
                !fragment.shouldShowRequestPermissionRationale(permissions[it])
        }
        if (forever) onDeniedForever?.run() else onDenied?.run()
    }
}
