package com.galravan.photon.push;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.galravan.photon.push.msg.MoMessage;
import com.galravan.photon.push.notification.MoNotify;

/**
 * Stand-in for the Photon push SDK's receiver base (com.galravan.photon.push.PushMessageReceiver):
 * the app subclasses it and hands it to PhotonPushManager.init. Vendor channels are off, a
 * notification is shown unless the app says otherwise, and the other callbacks do nothing.
 */
public class PushMessageReceiver {
    /** Images of shown notifications (large icon, picture), kept in memory by URL. */
    public final ImageLoader imageLoader = new ImageLoader();

    public static class ImageLoader {
        private final LruCache<String, Bitmap> memoryCache = new LruCache<>(8);

        public Bitmap get(String url) {
            return memoryCache.get(url);
        }

        public void put(String url, Bitmap bitmap) {
            memoryCache.put(url, bitmap);
        }

        public void clearMemoryCache() {
            memoryCache.evictAll();
        }
    }

    public boolean isHuaweiPushOpen() {
        return false;
    }

    public boolean isVivoPushOpen() {
        return false;
    }

    public boolean isOppoPushOpen() {
        return false;
    }

    public boolean isMiPushOpen() {
        return false;
    }

    public boolean isMeizuPushOpen() {
        return false;
    }

    public void onToken(int resultCode, String errorMessage, String token) {
    }

    public void onCommand(int command, int resultCode, String content) {
    }

    /** returns whether the notification is shown */
    public boolean onNotificationShow(MoNotify moNotify) {
        return true;
    }

    public void onGetTokenResult(boolean success, String reason) {
    }

    /** returns whether the app handled the click itself */
    public boolean onNotificationMessageClicked(MoNotify moNotify) {
        return false;
    }

    public void onReceivePassThroughMessage(MoMessage message) {
    }
}
