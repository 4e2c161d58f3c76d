/*
 * Suspends while PayManager.fetching reads true, rechecking every 100 ms, and returns without
 * error once it clears or after 100 checks.
 */
package app.res

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WaitRequestPollCoroutine {
    private var value: Int = 0
    private var index: Int = 0
    private var limit: Int = 0
    private var label: Int = 0
    private lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        this.scope = scope
        
        // 循环等待fetching状态变为false
        // 添加超时机制防止无限等待
        val maxWaitTime = 10 * 1000 // 最大等待10秒
        val checkInterval = 100 // 每100ms检查一次
        // 10000 / 100 = 100 checks, about 10 s of delays at most.
        val maxChecks = maxWaitTime / checkInterval
        
        // A timeout just ends the loop, so callers cannot tell it apart from success.
        for (i in 0 until maxChecks) {
            value = i
            if (PayManager.fetching.get()) {
                index = i
                limit = maxChecks
                delay(checkInterval.toLong()) // 延迟100ms，正确挂起不阻塞线程
            } else {
                // fetching已变为false，跳出循环
                break
            }
        }
    }
}
