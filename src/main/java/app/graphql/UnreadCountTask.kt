package app.graphql

import app.im2.IMDatabaseManager
import framework.task.BackgroundTaskHelper

/** Reads the total unread IM count off the main thread and hands it to the view model's state. */
class UnreadCountTask(private val viewModel: MainViewModel) : BackgroundTaskHelper.Task() {
    override fun doInBackground(o: Any?): Any {
        return IMDatabaseManager.instance.totalUnreadCount
    }

    override fun onSuccess(o: Any?) {
        viewModel.state.value = o as Int
    }
}
