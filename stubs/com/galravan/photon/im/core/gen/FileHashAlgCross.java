package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's file hash algorithm (photon_im_jni is absent). */
public enum FileHashAlgCross {
    FILEHASHALG_NONE, FILEHASHALG_MD5, FILEHASHALG_SHA1, FILEHASHALG_SHA256
}
