/*
 * Counts started activities to detect when the app as a whole enters or leaves the foreground, and
 * posts an EventBus event on each change. The count goes from 0 to 1 on foreground entry and from
 * 1 to 0 on exit, and both update the static isForeground that ForegroundChecker reads. The public
 * static appRestarted flag decides whether foreground entry also logs an app_open event, and it is
 * cleared on every exit.
 */
package app.graphql

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.AnalyticsTracker
import e.n.c.placeholder.BaseModel
import e.n.c.placeholder.TokenBean
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import app.util.LogHelper

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var startedActivityCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1) {
            isForeground = true
            EventBus.getDefault().post(TokenBean(activity.localClassName))
            EventBus.getDefault().post(lib.social.client.discover.event.ForegroundEvent())
            if (!appRestarted) {
                val bundle: Bundle = LogHelper.createBundle("open_type", "restart", "open_source", "user")
                MDLog.e("FirebaseLog", LogHelper.formatEvent("event:", "app_open", " params: ", bundle), null)
                val analytics: FirebaseAnalytics? = AnalyticsTracker.analytics
                analytics?.logEvent("app_open", bundle)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            isForeground = false
            EventBus.getDefault().post(BaseModel())
            appRestarted = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        var isForeground = false
            private set
        @JvmStatic
        var appRestarted = false
    }
}
