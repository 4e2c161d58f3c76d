package com.galravan.photon.im.messagebody;

/**
 * Custom message body (messageType 1): two ints and raw data.
 */
public class PhotonIMCustomBody extends PhotonIMBaseBody {
    public int arg1;
    public int arg2;
    public byte[] data;
    public int size;
}
