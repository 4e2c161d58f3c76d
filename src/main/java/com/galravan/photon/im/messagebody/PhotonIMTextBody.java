package com.galravan.photon.im.messagebody;

/**
 * Text message body (messageType 2).
 */
public class PhotonIMTextBody extends PhotonIMBaseBody {
    public String content;
}
