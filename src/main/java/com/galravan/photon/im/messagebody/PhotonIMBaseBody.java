package com.galravan.photon.im.messagebody;

/**
 * Body of a PhotonIMMessage; the subclass matches the message's messageType.
 */
public abstract class PhotonIMBaseBody {
}
