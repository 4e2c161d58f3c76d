package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's pong callback (photon_im_jni is absent). */
public abstract class ReceivePongListenerCross {
    public abstract void method();
}
