/*
 * Sends a named event and its parameters to the server as a background task.
 */
package app.analytics

import e.n.c.cement.viewmodel.BaseViewModel
import framework.task.BackgroundTaskHelper

class EventReportAction : BaseViewModel() {
    fun report(action: String, params: Map<String, String>?) {
        BackgroundTaskHelper.executeTask(2, hashCode(), ReportTask(action, params))
    }
}
