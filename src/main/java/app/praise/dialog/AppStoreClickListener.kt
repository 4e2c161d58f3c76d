/*
 * Sends the user to the app's store listing, then logs an appstore click and dismisses the praise
 * dialog.
 */
package app.praise.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.context.AppContextHolder
import com.galravan.mdlog.MDLog

internal class AppStoreClickListener(private val dialog: AppPraiseDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Open the Play Store app when installed, else the store page in a browser.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val ctx = AppPraiseDialog.contextOf(dialog)
            val pm = ctx?.packageManager
            // Starts true, so with no host context the market branch runs and ctx?.startActivity
            // does nothing.
            var found = true
            if (pm != null) {
                try {
                    val GooglePlayStorePackageNameNew = "com.android.vending"
                    // getPackageInfo throws when the package is not installed, which switches to
                    // the web URL.
                    pm.getPackageInfo(GooglePlayStorePackageNameNew, PackageManager.GET_ACTIVITIES)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    found = false
                }
            }
            if (found) {
                intent.data = Uri.parse("market://details?id=" + AppContextHolder.packageName())
                intent.`package` = "com.android.vending"
                ctx?.startActivity(intent)
            } else {
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + AppContextHolder.packageName())
                // The browser intent starts only if some activity resolves it, which avoids
                // ActivityNotFoundException.
                if (ctx != null && intent.resolveActivity(ctx.packageManager) != null) {
                    ctx?.startActivity(intent)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Analytics and dismissal run even when launching failed, because the outer catch only
        // prints the trace.
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "evaluate.appstore")
        MDLog.e("FirebaseLog", "event:" + "click" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)

        dialog.dismiss()
    }
}
