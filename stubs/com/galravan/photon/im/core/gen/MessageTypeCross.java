package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's message type (photon_im_jni is absent). */
public enum MessageTypeCross {
    UNKNOWN, RAW, TEXT, IMAGE, AUDIO, VIDEO, FILE, LOCATION
}
