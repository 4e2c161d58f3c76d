/*
 * Singleton Runnable whose only work is FeedbackManager.refreshIfStale.
 */
package app.im

import app.debug.actions.FeedbackManager

object CacheFlushTask : Runnable {

    override fun run() {
        FeedbackManager.refreshIfStale()

    }
}
