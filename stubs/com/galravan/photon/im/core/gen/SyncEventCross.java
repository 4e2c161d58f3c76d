package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's sync event (photon_im_jni is absent). */
public enum SyncEventCross {
    SYNCSTART, SYNCEND
}
