/*
 * Runs after FlashSyncTask and sets the view model's loading flag to true.
 */
package app.user.viewmodel

class FlashSessionRefresher(private var syncTask: FlashSyncTask) : Runnable {
    override fun run() {
        syncTask.viewModel.setLoading(true)
    }
}
