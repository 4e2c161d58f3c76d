/*
 * Hands an AnalyticsUtilListener to native code: the static SetListener forwards straight to the
 * static native CppProxy.SetListener, so no proxy instance is involved. A CppProxy wraps one
 * nonzero native pointer and frees it at most once, through _djinni_private_destroy or
 * finalization.
 */
package com.galravan.photon.im.core.gen;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AnalyticsUtilJNI {
    public static void SetListener(AnalyticsUtilListener listener) {
        CppProxy.SetListener(listener);
    }

    static final class CppProxy extends AnalyticsUtilJNI
    {
        public final long nativeRef;
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first of an explicit destroy and finalize reach
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void SetListener(AnalyticsUtilListener listener);
    }
}
