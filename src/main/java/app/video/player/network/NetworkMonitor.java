package app.video.player.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Watches connectivity changes and runs the startable on each one (the sticky broadcast delivered
 * on registration included).
 */
public class NetworkMonitor extends BroadcastReceiver {

    public interface Startable {
        void initialize();
    }

    public Startable startable;

    public NetworkMonitor(Context c) {
        c.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (startable != null) {
            startable.initialize();
        }
    }
}
