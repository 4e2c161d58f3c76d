/*
 * Callback contract reporting a send's result code, message id and time.
 */
package app.im2

interface ImSendCallback {
    fun onSent(code: Int, id: String, time: Long)
}
