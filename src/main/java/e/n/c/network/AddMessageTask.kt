/*
 * Runnable that appends the given message, timestamped, to HttpFailReporter's shared list,
 * dropping any failure from the add.
 */
package e.n.c.network

class AddMessageTask(val messages: String) : Runnable {
    override fun run() {
        try {
            HttpFailReporter.failMessages.add(HttpFailReporter.FailMessage(messages, System.currentTimeMillis()))
        } catch (e: Exception) {
        }

    }
}
