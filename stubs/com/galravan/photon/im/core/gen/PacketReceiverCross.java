package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's packet callback (photon_im_jni is absent). */
public abstract class PacketReceiverCross {
    public abstract void method(byte[] packet, long size);
}
