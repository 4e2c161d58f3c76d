/*
 * Receives the outcome of a purchase verification: the server response, or a failure.
 */
package pay.callback

import app.bridge.PayResponse

interface ReportCallback {
    fun onSuccess(response: PayResponse)
    fun onFailure()
}
