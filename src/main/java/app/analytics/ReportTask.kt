/*
 * Background task that posts one event through EventReporter with the action and params fixed at
 * construction.
 */
package app.analytics

import framework.task.BackgroundTaskHelper

class ReportTask(private val action: String, private val params: Map<String, String>?) :
    BackgroundTaskHelper.Task() {

    @Throws(Exception::class)
    override fun doInBackground(data: Any): String {
        // Exceptions from the post propagate out of doInBackground; they are not caught here.
        return EventReporter.reportEvent(action, params)
    }

    override fun onPostExecute(data: Any?) {
        val html = data as String?
    }

    override fun onError(e: Exception) {
    }
}
