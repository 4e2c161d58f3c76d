package com.galravan.photon.im;

/**
 * A message waiting for the server's answer: its encoded Frame2 bytes, kept in ImSession's tasks
 * and, in the database, as a sending message, to be sent again after the next auth.
 */
public final class PendingMessage {
    public String msgId;
    public String chatWith;
    public int chatType;
    public byte[] bytes;
    public int length;
    public PhotonIMClient.PhotonIMSendCallback callback;

    public PendingMessage() {
    }

    public PendingMessage(String msgId, String chatWith, int chatType, byte[] bytes, int length) {
        this(msgId, chatWith, chatType, bytes, length, null);
    }

    public PendingMessage(String msgId, String chatWith, int chatType, byte[] bytes, int length,
            PhotonIMClient.PhotonIMSendCallback callback) {
        this.msgId = msgId;
        this.chatWith = chatWith;
        this.chatType = chatType;
        this.bytes = bytes;
        this.length = length;
        this.callback = callback;
    }
}
