package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's session event (photon_im_jni is absent). */
public enum SessionEventCross {
    CREATE, UPDATE, DELETE
}
