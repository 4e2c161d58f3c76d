/*
 * Holds one mutable process-wide counter, exposed to Java as a plain static field.
 */
package app.exit

object ProcessState {
    @JvmField
    var processCount = 0
}
