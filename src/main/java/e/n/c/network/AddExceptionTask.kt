/*
 * Runnable that appends the exception text and its cause, timestamped, to HttpFailReporter's
 * shared list, dropping any failure from the add.
 */
package e.n.c.network

class AddExceptionTask(val e: Exception) : Runnable {
    override fun run() {
        try {
            HttpFailReporter.failMessages.add(HttpFailReporter.FailMessage("$e\ncause:${e.cause}", System.currentTimeMillis()))
        } catch (e: Exception) {
        }

    }
}
