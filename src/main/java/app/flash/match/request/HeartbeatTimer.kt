/*
 * HeartbeatTask sends one heartbeat mutation, and HeartbeatCallback receives the reply on the
 * background executor. The callback then either reposts timerTask on handler after frequency ms or
 * stops. The caller supplies handler and timerTask and posts the first run. The next run is queued
 * only after a reply, so a slow reply stretches the interval. Both paths share losses and
 * cancelled.
 */
package app.flash.match.request

import android.os.Handler
import app.data.model.MatchState
import app.data.model.MatchType
import app.graphql.VallaRiaHeartbeatMutation
import app.location.LocationHelper
import app.net.error.ApiCallback
import app.vallaria.MatchPresenter
import app.vallaria.VallaRiaManager
import common.thread.BackgroundExecutor
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import e.n.c.network.ApolloClientUtils

/**
 * Keeps a started match alive: every [frequency] ms it sends matchHeartbeat with the current
 * location. It stops once the server no longer reports MATCHING; more than [lossTolerance] failed
 * heartbeats in a row end the match as failed.
 */
class HeartbeatTimer {
    /**
     * With 2, the first two consecutive failures reschedule and the third (losses 3 > 2) gives up;
     * any success resets the count.
     */
    var lossTolerance: Int = 2
    var frequency: Int = 5000
    /**
     * A null matchType reports the failure as ACTIVELY_MATCH.
     */
    var matchType: MatchType? = null
    var timerTask: Runnable? = null
    var handler: Handler? = null

    private var losses = 0
    private var cancelled = false

    inner class HeartbeatTask : Runnable {
        override fun run() {
            if (cancelled) return
            val location = LocationHelper.getInstance().currentLocation
            val builder = VallaRiaHeartbeatMutation.builder()
            builder.lat = f_2.a(location?.latitude)
            builder.setLng(location?.longitude)
            ApolloClientUtils.getInstance().getApolloClient()
                .a<VallaRiaHeartbeatMutation.Data>(builder.build())
                .a(a_2.a)
                .a(h_2(HeartbeatCallback(), BackgroundExecutor.get()))
        }
    }

    inner class HeartbeatCallback : ApiCallback<VallaRiaHeartbeatMutation.Data>() {
        override fun onSuccess(data: VallaRiaHeartbeatMutation.Data) {
            losses = 0
            // Any other status, or no matchHeartbeat at all, stops the heartbeats.
            if (data.matchHeartbeat?.matchStatus == MatchState.MATCHING) {
                next()
            } else {
                cancel()
            }
        }

        override fun onFailure(code: Int, message: String?) {
            losses++
            if (losses > lossTolerance) {
                cancel()
                MatchPresenter(VallaRiaManager.getInstance(), matchType ?: MatchType.ACTIVELY_MATCH).onFailure()
            } else {
                next()
            }
        }
    }

    private fun next() {
        val task = timerTask ?: return
        // The cancelled check keeps a reply that arrives after cancel() from restarting the cycle.
        if (!cancelled) handler?.postDelayed(task, frequency.toLong())
    }

    fun cancel() {
        cancelled = true
        timerTask?.let { handler?.removeCallbacks(it) }
    }
}
