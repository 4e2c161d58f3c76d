/*
 * Each run logs an olaa_task event with page im and action message.receive; nothing is logged
 * while AnalyticsTracker.analytics is null.
 */
package app.graphql

import android.os.Bundle
import app.analytics.AnalyticsTracker

/** Reports a received message to analytics. */
object StatsReportTask : Runnable {
    override fun run() {
        val bundle = Bundle()
        bundle.putString("page", "im")
        bundle.putString("action", "message.receive")
        AnalyticsTracker.analytics?.logEvent("olaa_task", bundle)
    }
}
