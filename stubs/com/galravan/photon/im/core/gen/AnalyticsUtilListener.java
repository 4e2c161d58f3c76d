package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's analytics listener (photon_im_jni is absent). */
public abstract class AnalyticsUtilListener {
}
