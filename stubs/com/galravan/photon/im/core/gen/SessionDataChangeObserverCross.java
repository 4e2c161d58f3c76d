package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's session change callback (photon_im_jni is absent). */
public abstract class SessionDataChangeObserverCross {
    public abstract void method(SessionEventCross event, ChatTypeCross chatType, String chatWith);
}
