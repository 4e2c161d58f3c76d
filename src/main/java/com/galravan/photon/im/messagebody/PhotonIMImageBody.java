package com.galravan.photon.im.messagebody;

/**
 * Image message body (messageType 3): url, thumbnail url, width/height ratio and the local copy.
 */
public class PhotonIMImageBody extends PhotonIMBaseBody {
    public String url;
    public String thumbUrl;
    public double whRatio;
    public String localFile;
    public boolean localMediaPlayed;
}
