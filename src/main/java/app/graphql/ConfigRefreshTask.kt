package app.graphql

import com.zenrodor.colombo.MainActivity

/** Runs 3 s after the main page opens: unverified purchases, the say-hi count, then the cold-start silent match. */
class ConfigRefreshTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.queryUnverifiedProducts()
        activity.postSayHiRefresh()
        activity.runOnUiThread { activity.startSilentMatch() }
    }
}
