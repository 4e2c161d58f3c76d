/*
 * Records HTTP and GraphQL failures. Each report method logs at once, then queues an Add*Task on
 * BackgroundExecutor that appends a timestamped FailMessage, so the list can lag behind the log.
 */
package e.n.c.network

import com.apollographql.apollo.api.Error
import com.galravan.mdlog.MDLog
import common.thread.BackgroundExecutor
import app.core.kit.collection.BoundedList

class HttpFailReporter {
    data class FailMessage(var messages: String, var time: Long)

    companion object {
        /**
         * Shared by all three Add*Task runnables and created with a bound of 10.
         */
        val failMessages = BoundedList<FailMessage>(10)
        fun reportException(e: Exception) {
            MDLog.e("HttpFailModel", "$e\ncause:${e.cause}", null)
            BackgroundExecutor.execute(AddExceptionTask(e))
        }

        fun reportError(code: Int, error: Error) {
            MDLog.e("HttpFailModel", "code:$code,error:$error", null)
            BackgroundExecutor.execute(AddErrorTask(code, error))
        }

        fun reportMessage(msg: String) {
            MDLog.e("HttpFailModel", msg, null)
            BackgroundExecutor.execute(AddMessageTask(msg))
        }
    }
}
