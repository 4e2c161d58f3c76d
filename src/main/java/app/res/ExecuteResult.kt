/*
 * Holds a call outcome: failure message, optional result and success flag.
 */
package app.res

data class ExecuteResult<T>(var failMessage: String?, var result: T?, var isSuccuess: Boolean) {
    val succeeded: Boolean
        get() = isSuccuess
}
