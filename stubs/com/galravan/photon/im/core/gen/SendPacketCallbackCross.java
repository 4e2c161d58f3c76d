package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's send callback (photon_im_jni is absent). */
public abstract class SendPacketCallbackCross {
    public abstract void method(int ec, String em, long time, long serverMsgId);
}
