package framework.utils.work

/** Work handed to a helper that runs it once its conditions hold. */
abstract class BackgroundTask {
    abstract fun call()
}
