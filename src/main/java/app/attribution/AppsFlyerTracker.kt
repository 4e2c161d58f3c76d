/*
 * Starts AppsFlyer and puts its event calls behind an enabled switch. init registers the
 * conversion handler, starts tracking and hands AppsFlyerIdFetcher to ThreadUtils. attributionId
 * reads "" until that fetcher has stored a value.
 */
package app.attribution

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.galravan.mdlog.MDLog
import c.AppContext
import app.base.util.thread.ThreadUtils

object AppsFlyerTracker {
    @JvmField
    var enabled: Boolean? = null

    fun init(applicationContext: Application) {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerConversionHandler(), applicationContext)
        AppsFlyerLib.getInstance().startTracking(applicationContext);
        val deviceId = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
        ThreadUtils.execute(2, AppsFlyerIdFetcher)
        MDLog.e("mmframework", "deviceId %s", deviceId)
    }

    fun trackEvent(event: String) {
        if (isEnabled()) {
            AppsFlyerLib.getInstance().trackEvent(AppContext.context, event, null)
        }
    }

    fun getAppsFlyerUid(): String {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(AppContext.context)
    }

    @JvmField
    var attributionId: String = ""

    fun getAttributionId(): String {
        return attributionId
    }

    fun isEnabled(): Boolean {
        // enabled is null until setEnabled runs, and null counts as off, so trackEvent and
        // trackSignup send nothing before setEnabled(true).
        return enabled != null && enabled!!
    }

    fun setEnabled(enabled: Boolean) {
        AppsFlyerTracker.enabled = enabled
    }

    /**
     * Unlike trackEvent and trackSignup, this reaches AppsFlyer whether or not tracking is
     * enabled.
     */
    fun setCustomerUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    fun trackSignup() {
        if (!isEnabled()) {
            return
        }
        AppsFlyerLib.getInstance().trackEvent(AppContext.context, "signup_nolocation", null)
    }
}
