package com.galravan.photon.im.core.gen;

import java.util.HashMap;

/** Stand-in for the native IM library's login callback (photon_im_jni is absent). */
public abstract class AuthCallbackCross {
    public abstract void method(int ec, String em, String ap, HashMap<String, String> extra, long takes);
}
