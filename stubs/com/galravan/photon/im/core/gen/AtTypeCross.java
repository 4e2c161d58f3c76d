package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's at type (photon_im_jni is absent). */
public enum AtTypeCross {
    NOAT, ATME, ATALL
}
