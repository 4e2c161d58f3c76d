package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's chat type (photon_im_jni is absent). */
public enum ChatTypeCross {
    SINGLE, GROUP
}
