/*
 * Checks whether a package is on the device and keeps a per-day share counter in user preferences.
 * Both methods reach platform and preference state through static accessors, so the class holds no
 * state of its own.
 */
package app.device

import android.content.Context
import android.content.pm.PackageManager
import c.AppContext
import prefs.user.UserPreferences
import java.util.Calendar
import java.util.Date

class DeviceHelper {

    @Suppress("DEPRECATION")
    fun isPackageInstalled(packageName: String): Boolean {
        val context: Context = AppContext.getContext()
        val pm: PackageManager? = context.packageManager
        return pm?.let {
            try {
                // getPackageInfo throws when the package is missing, so only a successful lookup
                // reaches true.
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (tr: Throwable) {
                tr.printStackTrace()
                false
            }
        } ?: true
    }

    /**
     * 分享结果本地保存KEY
     */
    private fun getShareRecordKey(): String {
        val instance = Calendar.getInstance()
        instance.time = Date()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH]
        val day = instance[Calendar.DATE]
        // Calendar months are zero-based, so January gives 0 here; a new key each day restarts the
        // count at zero.
        return "share_last_record_" + year + "_" + month + "_" + day

    }

    /**
     * 分享成功后保存KEY
     */
    fun incrementShareCount() {
        val count = UserPreferences.getUserInt(getShareRecordKey(), 0)
        UserPreferences.putUserInt(getShareRecordKey(), count + 1)
    }
}
