/*
 * Logs every proxy server result and parses it as JSON. When msg_type_int is 1, it also logs that
 * the session stopped and loading starts.
 */
package app.player;

import com.galravan.mdlog.MDLog;
import com.dorviria.proxy.ProxyPreload;

import org.json.JSONObject;

public final class ProxyServerListener implements ProxyPreload.ProxyServerResultListener {
    public ProxyServerListener(MediaPreloader mediaPreloader) {
    }

    @Override
    public final void onProxyServerResult(String result) {
        MDLog.d("CosmosPlayer", result, null);
        try {
            // optInt gives 0 for a missing key, so a result without msg_type_int ends here.
            if (new JSONObject(result).optInt("msg_type_int") != 1) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        MDLog.d("CosmosPlayer", "ProxyServer session stop, start loading", null);
    }
}
