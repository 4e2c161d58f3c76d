/*
 * Receives FCM messages and token refreshes and forwards them to the static bridge set by
 * FcmPushEngine. Each message's data map is dispatched on its "messageType" value. "2" passes the
 * raw "data" string through, "1" copies the notification part and every data entry into a
 * NotificationWrapper, and any other value is only logged. Every forward uses the code 105,
 * matching the engine.
 */
package com.galravan.photon.push.thirdparty.fcm;

import android.net.Uri;

import com.galravan.photon.push.thirdparty.NotificationWrapper;
import com.galravan.photon.push.thirdparty.PushLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public class FcmPushReceiver extends FirebaseMessagingService {

  /**
   * These are the keys and type values expected in the message data map.
   */
  public static final String MSYGTYPE = "messageType";
  public static final String MSGTYPE_NOTIFICATION = "1";
  public static final String MSGTYPE_MSG = "2";

  public static final String DATA = "data";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    PushLogger.i("fcm RemoteMessage.Data:" + remoteMessage.getData());
    if (remoteMessage.getData() != null ) {
      final String type = remoteMessage.getData().get(MSYGTYPE);
      // Messages whose data lacks a messageType entry are dropped after logging.
      if (type == null) {
        PushLogger.i("fcm RemoteMessage data == null");
        return;
      }
      switch (type) {
        case MSGTYPE_MSG:
          // Only the value under the "data" key is forwarded; other data entries are ignored for
          // this type.
          FcmPushEngine.mIPushBridge.onReceivePassThroughMessage(105, remoteMessage.getData().get(DATA));
          break;
        case MSGTYPE_NOTIFICATION: {
          RemoteMessage.Notification fcmNotification = remoteMessage.getNotification();

          NotificationWrapper notification = new NotificationWrapper();
          notification.title = fcmNotification.getTitle();
          notification.body = fcmNotification.getBody();
          notification.channelId = fcmNotification.getChannelId();
          notification.tag = fcmNotification.getTag();
          notification.icon = fcmNotification.getIcon();
          notification.clickAction = fcmNotification.getClickAction();
          // The image Uri is turned into a string and reparsed as an android.net.Uri, and a
          // missing image stays null.
          String imageUrl = fcmNotification.getImageUrl() != null ? fcmNotification.getImageUrl().toString() : null;
          notification.imageUrl = imageUrl != null ? Uri.parse(imageUrl) : null;
          notification.link = fcmNotification.getLink();
          notification.sound = fcmNotification.getSound();

          // A fresh map receives every data entry, messageType included, so the bridge sees the
          // full payload alongside the notification fields.
          notification.dataMap = new HashMap<>();
          for (String key : remoteMessage.getData().keySet()) {
            notification.dataMap.put(key, remoteMessage.getData().get(key));
          }
          FcmPushEngine.mIPushBridge.onReceiveAssistThirdNotification(105, notification);
        } break;
        default:
          PushLogger.i("fcm onMessageReceived: type unknow");
      }
    }
  }

  @Override
  public void onNewToken(String s) {
    PushLogger.i("fcm token:" + s);
    // A refreshed token is reported the same way as the engine's initial fetch: token first, then
    // the success flag.
    FcmPushEngine.mIPushBridge.onReceiveAssistThirdToken(105, s);
    FcmPushEngine.mIPushBridge.onGetTokenResult(true, null);
  }
}
