package com.galravan.photon.push.thirdparty;

import com.galravan.mdlog.MDLog;

/**
 * Info lines of the push vendor engines, under the push tag.
 */
public final class PushLogger {

  private static final String TAG = "MoPush";

  private PushLogger() {
  }

  public static void i(String msg) {
    MDLog.i(TAG, msg);
  }
}
