package app.dragsort

import android.content.Intent
import app.context.AppContextHolder

/**
 * The album picker's global state listener: each album event goes out as a broadcast of the
 * same action, which the MediaPickerReceiver registered for it logs.
 */
class AlbumStateListener : e.q.a.b_2.AlbumListener {
    override fun onAlbumEvent(action: String) {
        val context = AppContextHolder.context
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
