/*
 * Clears the dialog's sent flag so the send button accepts taps again.
 */
package app.roundcorner.style

class SendResetTask(private val host: SendClickListener) : Runnable {
    override fun run() {
        host.host.setHasSent(false)
    }
}
