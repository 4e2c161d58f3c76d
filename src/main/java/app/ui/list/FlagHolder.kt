/*
 * Process-wide flag, false by default, that Java callers read as a plain static field.
 */
package app.ui.list

object FlagHolder {
    @JvmField
    var enabled = false
}
