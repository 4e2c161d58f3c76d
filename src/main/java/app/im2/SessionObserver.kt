/*
 * Relays the PhotonIM database's session change events (change type, total unread count, peer) to
 * an app SessionChangeListener. IMDatabaseManager.addSessionDataChangeObserver2 creates one per
 * registration.
 */
package app.im2

import android.util.Log
import app.im.SessionChangeListener
import com.galravan.photon.im.PhotonIMDatabase

class SessionObserver(private val mSessionDataListener: SessionChangeListener?) :
    PhotonIMDatabase.SessionDataChangeObserver {
    override fun onSessionChange(changeType: Int, totalUnreadCount: Int, chatWith: String?) {
        Log.i("IMDatabaseManager", "onSessionChange")
        (mSessionDataListener as SessionChangeListener).onSessionChange(
            changeType,
            totalUnreadCount,
            chatWith
        )
    }
}
