package com.galravan.photon.im;

import com.galravan.photon.im.messagebody.PhotonIMBaseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One IM message. messageType: 0 unknown, 1 custom, 2 text, 3 image, 4 audio, 5 video, 6 file,
 * 7 location; chatType: 1 single, 2 group; status: 0 default, 1 recall, 2 sending, 3 send failed,
 * 4 sent, 5 sent and read, 6 received and read.
 */
public class PhotonIMMessage {
    public String id;
    public String chatWith;
    public String from;
    public String to;
    public long time;
    public int messageType;
    public int chatType;
    public int status;
    public Map<String, String> extra;
    public PhotonIMBaseBody body;
    public int atType;
    public List<String> msgAtList;
    /** Read receipts and recalls: the ids they refer to. */
    public List<String> msgId = new ArrayList<>();
    public String notic;
    public boolean remainHistory;
    public String snippetContent;
    /** false asks the server not to keep this message in history. */
    public boolean saveMessageOnServer = true;
    /** false asks the server not to push this message. */
    public boolean sendPush = true;

    public boolean getSaveMessageOnServerValue() {
        return saveMessageOnServer;
    }

    public boolean getSendPushValue() {
        return sendPush;
    }
}
