/*
 * Receives a pay response through onResult and a completion signal through onFinished.
 */
package pay.callback

import app.bridge.PayResponse

interface PayStatusCallback {

    fun onFinished()

    fun onResult(response: PayResponse)
}
