package app.graphql

import com.zenrodor.colombo.MainActivity

class SayHiRefreshTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread { activity.updateSayHiRedDot() }
    }
}
