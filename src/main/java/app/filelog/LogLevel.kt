/*
 * Log severities, each holding the prefix that formatLine puts before the tag.
 */
package app.filelog

enum class LogLevel(val prefix: String) {
    Verbose("V/"),
    Debug("D/"),
    Info("I/"),
    Warn("W/"),
    Error("E/")
}
