package com.galravan.photon.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galravan.photon.push.msg.MoMessage;
import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.thirdparty.IPushBridge;
import com.galravan.photon.push.thirdparty.NotificationWrapper;
import com.galravan.photon.push.thirdparty.fcm.FcmPushEngine;

import java.util.HashMap;

/**
 * Stand-in for the Photon push SDK's entry point (com.galravan.photon.push.PhotonPushManager).
 * Push delivery is an outside service: nothing registers with a server. It keeps the app id, the
 * app's receiver and the registration state, and logs push clicks and task results. Registering starts the FCM engine with the SDK's
 * core (Core): what FCM hands on goes to the app's receiver, and a notification push shows on its
 * channel, its tap going to NotifyClickReceiver, which opens the app with the push's data.
 */
public class PhotonPushManager {

    public static String APP_ID;

    private static final PhotonPushManager instance = new PhotonPushManager();

    private Context context;
    private Object receiver;
    private FcmPushEngine engine;
    private int notifications;
    private boolean registered;

    public PhotonPushManager() {
    }

    public static PhotonPushManager getInstance() {
        return instance;
    }

    /** receiver: the app's PushMessageReceiver, which gets tokens, commands and messages. */
    public synchronized void init(Context context, String appId, Object receiver) {
        this.context = context.getApplicationContext();
        APP_ID = appId;
        this.receiver = receiver;
        // as the SDK's core does: the receiver's notification images go when memory runs low
        if (receiver instanceof PushMessageReceiver) {
            this.context.registerComponentCallbacks(new MemoryTrimCallbacks((PushMessageReceiver) receiver));
        }
    }

    public synchronized void register() {
        registered = true;
        startEngine();
    }

    public synchronized void registerWithAlias(String alias) {
        registered = true;
        startEngine();
    }

    private void startEngine() {
        if (engine == null && context != null) {
            engine = new FcmPushEngine(new Core());
        }
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    /** Notes a start from a push notification: the intent's gotoAction, if any. */
    public synchronized void logPushClick(Intent intent) {
        String lastClickAction = intent == null ? null : intent.getStringExtra("gotoAction");
        if (lastClickAction != null) {
            Log.i("PhotonPush", "push click: " + lastClickAction);
        }
    }

    /** The outcome of a push task: type (1 alias bind, ...), error code (0 = ok), message. */
    public synchronized void onResult(int type, int code, String message) {
        Log.i("PhotonPush", "result type=" + type + " ec=" + code + " em=" + message);
    }

    /** The SDK's core as the FCM engine reports to it (channel 105). */
    private final class Core implements IPushBridge {
        @Override
        public Context getContext() {
            return context;
        }

        private PushMessageReceiver app() {
            return (PushMessageReceiver) receiver;
        }

        @Override
        public void onGetTokenResult(boolean success, String reason) {
            app().onGetTokenResult(success, reason);
        }

        @Override
        public void onReceiveAssistThirdToken(int channel, String token) {
            app().onToken(0, null, token);
        }

        @Override
        public void onReceivePassThroughMessage(int channel, String content) {
            MoMessage message = new MoMessage();
            message.content = content;
            app().onReceivePassThroughMessage(message);
        }

        /** Shows the notification on its channel unless the app's receiver declines; a tap opens the app with the push's data. */
        @Override
        public void onReceiveAssistThirdNotification(int channel, NotificationWrapper n) {
            MoNotify notify = new MoNotify();
            notify.actionType = 2;
            notify.fromFcm = true;
            notify.action = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).toUri(0);
            notify.dataMap = n.dataMap == null ? new HashMap<>() : new HashMap<>(n.dataMap);
            if (!app().onNotificationShow(notify)) {
                return;
            }
            int id = ++notifications;
            Intent click = new Intent(context, NotifyClickReceiver.class).putExtra("key_push_data", notify);
            PendingIntent tap = PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String channelId = n.channelId != null ? n.channelId : "notification.default";
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(n.tag, id, new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(n.title)
                    .setContentText(n.body)
                    .setAutoCancel(true)
                    .setContentIntent(tap)
                    .build());
        }
    }
}
