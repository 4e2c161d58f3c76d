package com.galravan.photon.im.core.gen;

import java.util.HashMap;

/** Stand-in for the native IM library's trace and log listener (photon_im_jni is absent). */
public abstract class IMTraceLogUtilListener {
    public abstract void traceLog(HashMap<String, String> hashMap, String operationName);

    public abstract void ErrorLog(String s);

    public abstract void InfoLog(String s);
}
