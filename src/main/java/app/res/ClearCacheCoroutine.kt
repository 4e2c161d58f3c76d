/*
 * Waits until PayManager reports no fetch in progress, then clears its cached commodity list and
 * logs that it did. The wait is bounded by a 1.5-second timeout.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.util.LogHelper as StringOutput
import app.res.PayManager as PayClient
import app.log.ImLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

public suspend fun CoroutineScope.clearCache() {
    // Polls are 100 ms apart, so the 1500 ms limit is hit after about 15 polls. withTimeout then
    // throws TimeoutCancellationException, and the cache is left as it was.
    withTimeout(1500) {
        // Poll for up to 100 rounds until no fetch is running, then drop the cached commodities
        repeat(100) {
            if (!PayClient.fetching.get()) {
                PayClient.commodities.clear()

                val tag = PayClient.logTag
                try {
                    ImLogger.instance.e(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, "清空商品缓存数据")
                } catch (e: Exception) {
                    StringOutput.printError(e, StringBuilder("loge:"))
                }
                // Inside withTimeout, `this` is the timeout block's own scope, not the receiver of
                // clearCache, so that inner scope is what gets cancelled.
                this.cancel()

                return@withTimeout
            }

            delay(100)
        }
    }
}
