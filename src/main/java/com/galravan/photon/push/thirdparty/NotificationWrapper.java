package com.galravan.photon.push.thirdparty;

import android.net.Uri;

import java.util.HashMap;

/**
 * A vendor's notification in one form for the push core: what to show and the message's data.
 */
public class NotificationWrapper {
  public String title;
  public String body;
  public String channelId;
  public String tag;
  public String icon;
  public String clickAction;
  public Uri imageUrl;
  public Uri link;
  public String sound;
  public HashMap<String, String> dataMap;
}
