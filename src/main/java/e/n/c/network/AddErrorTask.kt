/*
 * Runnable that appends a timestamped "code:…,error:…" entry to HttpFailReporter's shared list and
 * silently drops any exception from the add.
 */
package e.n.c.network

import com.apollographql.apollo.api.Error

class AddErrorTask(val code: Int, val errors: Error) : Runnable {
    override fun run() {
        try {
            HttpFailReporter.failMessages.add(HttpFailReporter.FailMessage("code:$code,error:$errors", System.currentTimeMillis()))
        } catch (e: Exception) {
        }

    }
}
