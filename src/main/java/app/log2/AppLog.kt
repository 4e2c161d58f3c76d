/*
 * Process-wide, lazily created log buffer that appends time-stamped entries in memory. getInstance
 * uses double-checked locking on the volatile instance, and append is synchronized so concurrent
 * writers do not interleave.
 */
package app.log2

import core.app.common.config.AppConfig
import java.util.Date

class AppLog {

    var buffer = StringBuilder()

    companion object {

        @Volatile
        private var instance: AppLog? = null

        fun getInstance(): AppLog {
            return instance ?: synchronized(AppLog::class.java) {
                instance ?: AppLog().also { instance = it }
            }
        }
    }

    fun getUserAgent(): String = AppConfig.getUserAgent()

    /**
     * 将带时间标记的日志追加到内存缓冲区
     */
    @Synchronized
    fun append(log: String) {
        try {
            // Entries are joined with no separator other than the ---date--- marker placed before
            // each one.
            buffer.append("---" + Date().toString() + "---")
            buffer.append(log)
        } catch (ignore: Exception) {
        }
    }
}
