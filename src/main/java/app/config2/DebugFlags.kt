/*
 * Holds one process-wide mutable switch, off by default, shared through this singleton.
 */
package app.config2

object DebugFlags {
    var enabled: Boolean = false
}
