package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's connection state callback (photon_im_jni is absent). */
public abstract class ConnectStateListenerCross {
    public abstract void method(ConnectStateCross connectState, long cost);
}
