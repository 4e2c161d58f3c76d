package app.graphql

import java.util.concurrent.TimeoutException

class TimeoutSuppressingHandler(val delegate: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only this thread-name and exception-type pair is dropped. Everything else reaches the
        // delegate unchanged.
        if (t.name == "FinalizerWatchdogDaemon" && e is TimeoutException) {
            // Ignore this exception. It should not crash the app.
        } else {
            delegate.uncaughtException(t, e)
        }
    }

}
