/*
 * Process-wide mutable switches for logging and feedback, both off at start.
 */
package app.debug.actions

internal object DebugFlags {
    @JvmField
    var loggingEnabled = false

    @JvmField
    var feedbackEnabled = false
}
