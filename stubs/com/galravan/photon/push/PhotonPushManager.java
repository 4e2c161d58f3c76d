package com.galravan.photon.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Photon push SDK's entry point (com.galravan.photon.push.PhotonPushManager).
 * Push delivery is an outside service: nothing registers with a server. It keeps the app id, the
 * app's receiver and the registration state (plain or under an alias), records the last push
 * click and the last task result, and logs them.
 */
public class PhotonPushManager {

    public static String APP_ID;

    private static final PhotonPushManager instance = new PhotonPushManager();

    private Context context;
    private Object receiver;
    private boolean registered;
    private String alias;
    private String lastClickAction;
    private int lastResultType = -1;
    private int lastResultCode;
    private String lastResultMessage;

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
        alias = null;
    }

    public synchronized void registerWithAlias(String alias) {
        registered = true;
        this.alias = alias;
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    public synchronized String getAlias() {
        return alias;
    }

    public synchronized Object getReceiver() {
        return receiver;
    }

    /** Notes a start from a push notification: the intent's gotoAction, if any. */
    public synchronized void logPushClick(Intent intent) {
        lastClickAction = intent == null ? null : intent.getStringExtra("gotoAction");
        if (lastClickAction != null) {
            Log.i("PhotonPush", "push click: " + lastClickAction);
        }
    }

    public synchronized String getLastClickAction() {
        return lastClickAction;
    }

    /** The outcome of a push task: type (1 alias bind, ...), error code (0 = ok), message. */
    public synchronized void onResult(int type, int code, String message) {
        lastResultType = type;
        lastResultCode = code;
        lastResultMessage = message;
        Log.i("PhotonPush", "result type=" + type + " ec=" + code + " em=" + message);
    }

    public synchronized int getLastResultType() {
        return lastResultType;
    }

    public synchronized int getLastResultCode() {
        return lastResultCode;
    }

    public synchronized String getLastResultMessage() {
        return lastResultMessage;
    }
}
