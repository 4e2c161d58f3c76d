package lib.social.client.common.launch

import app.analytics.AnalyticsTracker
import android.os.Bundle

/** Runs once per process when the main page first opens: logs the first entry. */
object FirstEnterTask : Runnable {
    override fun run() {
        val bundle = Bundle()
        bundle.putString("page", "explore.home")
        bundle.putString("action", "main.enter")
        AnalyticsTracker.analytics?.logEvent("olaa_task", bundle)
    }
}
