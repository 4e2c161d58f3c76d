package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's trace registry (photon_im_jni is absent): it keeps the listener. */
public abstract class IMTraceLogUtilJNI {
    public static final class CppProxy {
        public static IMTraceLogUtilListener listener;

        public static void SetListener(IMTraceLogUtilListener l) {
            listener = l;
        }
    }
}
