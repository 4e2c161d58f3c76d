package com.galravan.photon.im.messagebody;

/**
 * Audio message body (messageType 4): audioTime is the duration.
 */
public class PhotonIMAudioBody extends PhotonIMBaseBody {
    public String url;
    public String localFile;
    public long audioTime;
    public boolean localMediaPlayed;
}
