package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's database mode (photon_im_jni is absent). */
public enum DBModeCross {
    NODB, DBSYNC, DBASYNC
}
