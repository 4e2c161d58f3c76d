/*
 * Processes page requests for the view model. Each request waits 100 ms, then runs the display
 * action of every trigger whose match and UI states equal the view model's current ones, logging
 * each match.
 */
package app.sayhi

import android.os.Looper
import app.log.ImLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun VallaRiaViewModel.runGenerator() = this.pageRequests
        .asFlow()
        .collectLatest {
            delay(100)
            for (trigger in triggers) {
                val matchState = trigger.match
                val uiState = trigger.ui
                if (matchState == this.matchState && uiState == this.uiState) {
                    val msg = "matchState: $matchState uiState: $uiState"
                    try {
                        ImLogger.e(tag, "", "", 0,
                            android.os.Process.myPid(),
                            Thread.currentThread().id,
                            Looper.getMainLooper().thread.id,
                            msg)
                    } catch (exception: Exception) {
                        println("loge:" + exception.message)
                    }
                    trigger.display.execute(this)
                }
            }
        }
