package com.galravan.photon.im.messagebody;

/**
 * Video message body (messageType 5): videoTime is the duration, coverUrl the cover picture.
 */
public class PhotonIMVideoBody extends PhotonIMBaseBody {
    public String url;
    public String coverUrl;
    public long videoTime;
    public double whRatio;
    public String localFile;
    public boolean localMediaPlayed;
}
