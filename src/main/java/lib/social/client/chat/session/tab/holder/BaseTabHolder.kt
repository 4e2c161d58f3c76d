package lib.social.client.chat.session.tab.holder

import android.app.Activity

/** The main tab page while it is alive. */
object BaseTabHolder {
    @JvmStatic
    var activity: Activity? = null
        private set

    @JvmStatic
    fun attach(activity: Activity?) {
        this.activity = activity
    }
}
