/*
 * Turns a notification-click broadcast into an activity launch. It rebuilds the push message from
 * the intent, trying the serialized extra first and then the JSON string. It drops the click if
 * the push app id is empty or the validator rejects the message. Otherwise it builds an intent
 * from the message's actionType and starts it. Every failure is logged and swallowed, so nothing
 * is launched and no exception leaves onReceive.
 */
package com.galravan.photon.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.notification.MoNotify;

import java.util.Set;

/**
 * 通知栏点击处理类
 */
public class NotifyClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MoNotify moNotify = null;
        try {
            moNotify = (MoNotify) intent.getSerializableExtra("key_push_data");
        } catch (Throwable t) {
            MDLog.printErrStackTrace("MoPush-Channel", t);
        }
        // The JSON extra is read only when deserialization yielded no object, whether it threw or
        // was absent.
        if (moNotify == null) {
            try {
                String json = intent.getStringExtra("key_push_json_data");
                if (!TextUtils.isEmpty(json)) {
                    moNotify = MoNotify.fromJson(json);
                }
            } catch (Throwable t) {
                MDLog.printErrStackTrace("MoPush-Channel", t);
            }
        }
        // This check comes after parsing, so a parsed message is still discarded when no app id is
        // set.
        if (TextUtils.isEmpty(PhotonPushManager.APP_ID)) {
            return;
        }
        try {
            if (PushValidator.isInvalid(moNotify)) {
                return;
            }
            Intent pi = null;
            // Type 1 opens the target package's launcher activity and passes the data entry "to"
            // as "push_to".
            if (moNotify.actionType == 1) {
                pi = context.getPackageManager().getLaunchIntentForPackage(moNotify.toPkg);
                pi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (moNotify.data != null) {
                    pi.putExtra("push_to", (String) moNotify.data.get("to"));
                }
            } else if (moNotify.actionType == 2) {
                // Type 2 treats action as an intent URI string, with flags 0.
                pi = Intent.parseUri(moNotify.action, 0);
                if (moNotify.fromFcm) {
                    pi.putExtra("pushType", 105);
                    if (moNotify.dataMap != null) {
                        // Each data map value is cast to String, so any other type throws and the
                        // click is only logged.
                        for (String key : (Set<String>) moNotify.dataMap.keySet()) {
                            pi.putExtra(key, (String) moNotify.dataMap.get(key));
                        }
                    }
                }
                pi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (moNotify.data != null) {
                    pi.putExtra("push_to", (String) moNotify.data.get("to"));
                }
            } else if (moNotify.actionType == 3) {
                // Type 3 views action as a URI and returns early; any other type launches nothing.
                pi = new Intent();
                pi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pi.setAction(Intent.ACTION_VIEW);
                pi.setData(Uri.parse(moNotify.action));
                context.startActivity(pi);
                return;
            } else {
                return;
            }
            context.startActivity(pi);
        } catch (Throwable t) {
            MDLog.printErrStackTrace("MoPush-", t);
        }
    }

}
