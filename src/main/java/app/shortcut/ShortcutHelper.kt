package app.shortcut

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.galravan.mdlog.MDLog

/**
 * Pins the app's launcher shortcut to the home screen (the nearby "add shortcut" dialog).
 * isCreated is set once a pin was requested, or when the dialog is found not to apply, so the
 * nearby list stops offering it for the rest of the process.
 */
class ShortcutHelper private constructor() {

    var isCreated = false

    fun createShortcut(activity: Activity?) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        try {
            val manager = activity.getSystemService(ShortcutManager::class.java) ?: return
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            if (!manager.isRequestPinShortcutSupported) {
                isCreated = true
                return
            }
            intent.action = Intent.ACTION_MAIN
            val icon = activity.applicationInfo.icon
            val info = ShortcutInfo.Builder(activity, SHORTCUT_ID)
                    .setShortLabel(activity.applicationInfo.loadLabel(activity.packageManager))
                    .setIcon(Icon.createWithResource(activity, if (icon != 0) icon else android.R.drawable.sym_def_app_icon))
                    .setIntent(intent)
                    .build()
            isCreated = manager.requestPinShortcut(info, null)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("mmframework", e)
        }
    }

    companion object {
        private const val SHORTCUT_ID = "launcher"
        private val instance = ShortcutHelper()

        @JvmStatic
        fun getInstance(): ShortcutHelper = instance
    }
}
