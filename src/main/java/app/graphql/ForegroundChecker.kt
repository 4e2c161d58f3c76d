/*
 * Answers AppContextHolder's foreground query from AppLifecycleTracker's started-activity count.
 */
package app.graphql

import app.context.AppContextHolder

object ForegroundChecker : AppContextHolder.ForegroundCallback {
    override fun isForeground(): Boolean {
        return AppLifecycleTracker.isForeground
    }
}
