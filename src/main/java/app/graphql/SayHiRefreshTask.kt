package app.graphql

import androidx.lifecycle.ViewModelProviders
import app.sayhi.SayHiViewModel
import com.zenrodor.colombo.MainActivity

/**
 * Refreshes the say-hi count: loads the greeting summary, whose count event (SayHiTitleCallback2)
 * updates the main page's say-hi dot and the chat list's say-hi entry.
 */
class SayHiRefreshTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        ViewModelProviders.of(activity).get(SayHiViewModel::class.java).loadSayHiTitle()
    }
}
