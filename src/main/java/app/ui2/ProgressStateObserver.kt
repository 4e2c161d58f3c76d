/*
 * Shows or cancels the host fragment's dialog based on the view model's progress state. The title
 * and message are read from the host when state 1 arrives.
 */
package app.ui2

import androidx.lifecycle.Observer

class ProgressStateObserver<T>(private val host: BaseProgressFragment) : Observer<T> {
    // 1: show the progress dialog, 2: dismiss it
    override fun onChanged(data: T) {
        val state = data as Int?
        if (state == 1) {
            BaseProgressFragment.showProgress(
                host,
                BaseProgressFragment.getProgressTitle(host),
                BaseProgressFragment.getProgressMessage(host)
            )
        } else if (state == 2) {
            BaseProgressFragment.cancelProgress(host)
        }
    }

}
