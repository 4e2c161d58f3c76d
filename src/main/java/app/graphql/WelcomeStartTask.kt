package app.graphql

import com.zenrodor.colombo.WelcomeActivity
import framework.utils.work.BackgroundTask

/**
 * Runs startWelcome for the given activity as a BackgroundTask.
 */
class WelcomeStartTask(val activity: WelcomeActivity) : BackgroundTask() {
    override fun call() {
        WelcomeActivity.startWelcome(activity)
    }
}
