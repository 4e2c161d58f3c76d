package app.graphql.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.graphql.chat.event.ImStatusEvent
import org.greenrobot.eventbus.EventBus

/**
 * Registered by MainViewModel for CONNECTIVITY_ACTION; posts an ImStatusEvent telling whether the
 * device has a connected network now.
 */
class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = manager?.activeNetworkInfo?.isConnected == true
        EventBus.getDefault().post(ImStatusEvent(connected))
    }
}
