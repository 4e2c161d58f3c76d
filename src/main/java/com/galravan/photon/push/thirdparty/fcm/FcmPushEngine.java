/*
 * Connects Firebase Cloud Messaging to the shared push bridge. The constructor logs whether Google
 * Play services is available, stores the bridge in a static field, then asynchronously requests
 * the instance ID token and reports either the token or the failure back through the bridge.
 * register, unregister and clearNotify only log. FcmPushReceiver reads the same static bridge for
 * incoming messages and token refreshes.
 */
package com.galravan.photon.push.thirdparty.fcm;

import android.content.Context;
import android.util.Log;

import com.galravan.photon.push.thirdparty.IPushBridge;
import com.galravan.photon.push.thirdparty.IPushEngine;
import com.galravan.photon.push.thirdparty.PushLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class FcmPushEngine implements IPushEngine {

  public static IPushBridge mIPushBridge;

  public FcmPushEngine(IPushBridge iPushBridge) {

    // The availability result is only logged; the token request below runs whether or not services
    // are present.
    boolean supportFcm = onCheckGooglePlayServices(iPushBridge.getContext());
    PushLogger.i("fcm support:" + supportFcm);

    // Assigned before the listener is added, so the completion callback and the receiver service
    // find the bridge set.
    mIPushBridge = iPushBridge;
    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
      @Override
      public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
          Log.w("ContentValues", "getInstanceId failed", task.getException());
          // On failure the bridge gets false plus the exception text, and no token is reported.
          mIPushBridge.onGetTokenResult(false, task.getException().toString());
          return;
        }
        // Get new Instance ID token
        InstanceIdResult result = task.getResult();
        String token = result.getToken();
        PushLogger.i("fcm callback token:" + token);
        // The token is forwarded first, then the success flag, using the same 105 code as the
        // receiver.
        mIPushBridge.onReceiveAssistThirdToken(105, token);
        mIPushBridge.onGetTokenResult(true, null);
      }
    });
  }


  @Override
  public void register() {
    PushLogger.i("fcm register and do nothing");
  }

  @Override
  public void unregister() {
    PushLogger.i("fcm unregister and do nothing");
  }

  @Override
  public void clearNotify() {
    PushLogger.i("fcm clearNotify and do nothing");
  }

  /**
   * True only for ConnectionResult.SUCCESS; any other status, such as missing or outdated
   * services, gives false.
   */
  public static boolean onCheckGooglePlayServices(final Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
  }

}
