package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's record of a message waiting to be sent (photon_im_jni is absent). */
public final class SendingMessageCross {
    public final String id;
    public final String chatWith;
    public final ChatTypeCross chatType;
    public final byte[] pbData;
    public final int pbDatasize;

    public SendingMessageCross(String id, String chatWith, ChatTypeCross chatType, byte[] pbData, int pbDatasize) {
        this.id = id;
        this.chatWith = chatWith;
        this.chatType = chatType;
        this.pbData = pbData;
        this.pbDatasize = pbDatasize;
    }

    public String getId() { return id; }

    public String getChatWith() { return chatWith; }

    public ChatTypeCross getChatType() { return chatType; }

    public byte[] getPbData() { return pbData; }

    public int getPbDatasize() { return pbDatasize; }
}
