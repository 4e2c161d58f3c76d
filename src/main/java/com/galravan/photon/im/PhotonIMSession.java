package com.galravan.photon.im;

import java.util.Map;

/**
 * One conversation with its last message, unread count, draft and flags; the fields mirror
 * PhotonIMMessage's codes (chatType, lastMsgType, lastMsgStatus, atType).
 */
public class PhotonIMSession {
    public String chatWith;
    public int chatType;
    public boolean ignoreAlert;
    public boolean sticky;
    public int unreadCount;
    public int lastMsgType;
    public String lastMsgId;
    public String lastMsgFr;
    public String lastMsgTo;
    public String lastMsgContent;
    public long lastMsgTime;
    public int lastMsgStatus;
    public Map<String, String> extra;
    public long orderId;
    public String draft;
    public int lastMsgArg1;
    public int lastMsgArg2;
    public int customArg1;
    public int customArg2;
    public int atType;
    public long createTime;
}
