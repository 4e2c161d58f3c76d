/*
 * Records the incoming result, sets label's sign bit, and returns whatever the wrapped service's
 * waitForResponse returns.
 */
package app.res

class WaitRequestContinuation(
    private val waiter: PayManager.PayServiceImpl
) {
    private var result: Any? = null
    private var label: Int = 0
    private var spareValue: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return waiter.waitForResponse()
    }
}
