package core.framework.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.context.AppContextHolder
import prefs.user.UserPreferences
import java.util.UUID

object DeviceIdProvider {

    /** A random id made on first use and kept in the global preferences. */
    @JvmStatic
    fun getDeviceId(): String {
        var id = UserPreferences.getGlobalString("device_id", "")
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            UserPreferences.putGlobalString("device_id", id)
        }
        return id
    }

    /** Opens this app's page in the system settings, where its permissions can be granted. */
    @JvmStatic
    fun openAppSettings() {
        val context = AppContextHolder.context
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A low-RAM device (ActivityManager.isLowRamDevice), where the nearby shortcut offer is left out. */
    @JvmStatic
    fun isLimited(): Boolean {
        val manager = AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager?.isLowRamDevice ?: false
    }
}
