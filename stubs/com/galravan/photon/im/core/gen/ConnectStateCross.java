package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's connection state (photon_im_jni is absent). */
public enum ConnectStateCross {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERRORDISCONNECT
}
