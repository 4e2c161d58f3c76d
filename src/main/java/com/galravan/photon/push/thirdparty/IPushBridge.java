package com.galravan.photon.push.thirdparty;

import android.content.Context;

/**
 * What a vendor push engine reports to the push core: its token, notifications and pass-through
 * messages, each under the vendor's channel id (105 = FCM).
 */
public interface IPushBridge {

  Context getContext();

  void onGetTokenResult(boolean success, String reason);

  void onReceiveAssistThirdToken(int channel, String token);

  void onReceivePassThroughMessage(int channel, String content);

  void onReceiveAssistThirdNotification(int channel, NotificationWrapper notification);
}
