/*
 * Callbacks for a payment outcome: success, error with optional details, cancel, or retry.
 */
package pay.listener

interface PayResultListener {
    fun onSuccess()

    fun onError(errorCode: Int?, errorMsg: String?)

    fun onCancel()

    fun onRetry()
}
