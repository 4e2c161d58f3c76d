package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's sync callback (photon_im_jni is absent). */
public abstract class SyncEventListenerCross {
    public abstract void method(SyncEventCross event);
}
