/*
 * Logs the player's preload results to ImLogger under the CosmosPlayer tag, at info level for
 * completion and error level for failure, together with the process and thread ids. Exceptions
 * from logging are caught and passed to LogHelper, so these callbacks never throw back into the
 * player.
 */
package app.graphql

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import app.util.LogHelper

class PreloadListener : app.player.PlayerFlags.Flag {
    override fun onTaskComplete(key: String?, length: Long) {
        val logi = "setPreloadListener onTaskComplete p0:$key,p1:$length "
        try {
            ImLogger.info("CosmosPlayer", "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), logi)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
    }

    override fun onTaskError(key: String?, length: Long) {
        val loge = "setPreloadListener onTaskError p0:$key,p1:$length "
        try {
            ImLogger.error("CosmosPlayer", "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), loge)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
    }
}
