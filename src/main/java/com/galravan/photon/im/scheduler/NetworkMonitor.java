/*
 * Watches connectivity broadcasts and tells registered listeners only when the active network
 * differs from the last one seen. init registers the receiver once with the application context;
 * each broadcast queues a task that reads the active network and hands it to handleNetworkChange,
 * which compares it with the stored lastNetworkInfo or lastWifiInfo and updates that shared static
 * state. The static query helpers read the current network directly and return defaults until init
 * has run.
 */
package com.galravan.photon.im.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkMonitor {
    public static Context context;
    public static NetworkInfo lastNetworkInfo;
    public static WifiInfo lastWifiInfo;
    /**
     * Lets one notification through for a run of not-connected states: it is cleared after such a
     * state and set again after each connected one.
     */
    public static boolean firstEvent = true;
    public static List<NetworkListener> listeners = Collections.synchronizedList(new ArrayList());
    public static BroadcastReceiver receiver = new BroadcastReceiver() {
        public void notifyListeners() {
            // Iterates by index from the end, so a listener that removes itself during its
            // callback does not cause the next one to be skipped.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onNetworkChanged();
            }
        }

        public void handleNetworkChange(Context ctx, NetworkInfo info) {
            // No active network: both snapshots are cleared and listeners are always told.
            if (info == null) {
                lastNetworkInfo = null;
                lastWifiInfo = null;
                notifyListeners();
                return;
            }
            if (info.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
                // Example: after a connected state, two not-connected broadcasts arrive; only the
                // first notifies, because firstEvent is false by the second.
                if (firstEvent) {
                    lastNetworkInfo = null;
                    lastWifiInfo = null;
                    notifyListeners();
                }
                firstEvent = false;
                return;
            }
            boolean changed = false;
            // type 1 is wifi
            if (info.getType() != 1) {
                NetworkInfo last = lastNetworkInfo;
                // A non-wifi network counts as unchanged when type and subtype match and extra
                // info is equal or null on both sides; the snapshot is still refreshed.
                if (last != null && last.getExtraInfo() != null && info.getExtraInfo() != null
                        && last.getExtraInfo().equals(info.getExtraInfo()) && last.getSubtype() == info.getSubtype()
                        && last.getType() == info.getType()) {
                    lastNetworkInfo = info;
                    lastWifiInfo = null;
                } else if (last != null && last.getExtraInfo() == null && info.getExtraInfo() == null
                        && last.getSubtype() == info.getSubtype() && last.getType() == info.getType()) {
                    Log.w("NetUtil", "Same Network, do not NetworkChanged");
                    lastNetworkInfo = info;
                    lastWifiInfo = null;
                } else {
                    lastNetworkInfo = info;
                    lastWifiInfo = null;
                    changed = true;
                }
            } else {
                // Wifi counts as unchanged only when BSSID, SSID and network id all match the
                // stored info, and then the stored info is kept.
                WifiInfo connectionInfo = ((WifiManager) ctx.getSystemService("wifi")).getConnectionInfo();
                WifiInfo last = lastWifiInfo;
                if (connectionInfo != null && last != null && last.getBSSID() != null
                        && last.getBSSID().equals(connectionInfo.getBSSID())
                        && last.getSSID().equals(connectionInfo.getSSID())
                        && last.getNetworkId() == connectionInfo.getNetworkId()) {
                    Log.w("NetUtil", "Same Wifi, do not NetworkChanged");
                } else {
                    lastWifiInfo = connectionInfo;
                    // Only one snapshot is kept at a time, so switching from wifi to cellular, or
                    // back, always compares against null and is reported.
                    lastNetworkInfo = null;
                    changed = true;
                }
            }
            if (changed) {
                notifyListeners();
            }
            firstEvent = true;
        }

        @Override
        public final void onReceive(Context ctx, Intent intent) {
            if (ctx != null && intent != null) {
                // Calls TaskScheduler.cancel for this task name before queuing a new task under
                // it; the task reads the active network when it runs rather than the broadcast's
                // extras.
                TaskScheduler.cancel("photonIMNetChanged");
                TaskScheduler.execute("photonIMNetChanged", new Runnable() {
                    @Override
                    public final void run() {
                        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService("connectivity");
                        NetworkInfo activeNetworkInfo;
                        // Any exception, including a null ConnectivityManager, is treated as no
                        // active network.
                        try {
                            activeNetworkInfo = cm.getActiveNetworkInfo();
                        } catch (Exception e) {
                            Log.i("NetUtil", "getActiveNetworkInfo faild ");
                            activeNetworkInfo = null;
                        }
                        handleNetworkChange(ctx, activeNetworkInfo);
                    }
                });
            }
        }
    };

    public interface NetworkListener {
        void onNetworkChanged();
    }

    public static void init(Context ctx) {
        // Only the first call with a non-null context registers the receiver; later calls do
        // nothing.
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns 0 before init, with no active network, for unknown subtypes or on error, and 4 for
     * wifi; otherwise it groups the TelephonyManager subtype: GPRS, EDGE, CDMA, 1xRTT and iDEN
     * give 1, the UMTS, EVDO, HSPA and eHRPD codes give 2, and LTE (13) gives 3.
     */
    public static int getNetworkType() {
        int ret = 0;
        if (context != null) {
            try {
                NetworkInfo net = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (net != null) {
                    if (net.getType() == 1) {
                        ret = 4;
                    } else {
                        switch (net.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                ret = 1;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                ret = 2;
                                break;
                            case 13:
                                ret = 3;
                                break;
                            default:
                                ret = 0;
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the live synchronized list, not a copy, so changes made through it change who is
     * notified.
     */
    public static List getListeners() {
        return listeners;
    }

    /**
     * False before init, true when no ConnectivityManager is available, otherwise whether the
     * active network is connected or connecting.
     */
    public static boolean isNetworkConnected() {
        boolean flag = true;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return true;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            flag = false;
        }
        return flag;
    }
}
