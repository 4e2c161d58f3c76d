package app.graphql

import com.zenrodor.colombo.WelcomeActivity
import framework.utils.work.BackgroundTask

/**
 * Runs startObserveStartup for the given activity as a BackgroundTask.
 */
class WelcomeStartTask(val activity: WelcomeActivity) : BackgroundTask() {
    override fun call() {
        WelcomeActivity.startObserveStartup(activity)
    }
}
