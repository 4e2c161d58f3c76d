/*
 * Holds one eagerly created PhotonPushManager, shared through the field or getInstance.
 */
package com.galravan.photon.push;

final public class PhotonPushManagerHolder {

    public static final PhotonPushManager instance = new PhotonPushManager();

    public static PhotonPushManager getInstance() {
        return instance;
    }
}
