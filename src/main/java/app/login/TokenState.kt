/*
 * Holds the process-wide flag TokenRegainTask uses to allow one token renewal at a time.
 */
package app.login

object TokenState {
    var regaining: Boolean = false
}
