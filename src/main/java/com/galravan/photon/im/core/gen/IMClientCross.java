/*
 * Declares the messaging client's operations and routes each one to native code: packet receivers
 * keyed by an int service id, ping with a pong listener, sending bytes with or without a per-send
 * callback, connect, disconnect and auth, sync control, packet consumption and console output.
 * Callers get an instance from the static GetInstance, which returns IMClientStandIn.INSTANCE.
 * CppProxy implements every abstract method by passing its nativeRef plus the unchanged arguments
 * to a private method with a native_ prefix. Java makes no argument checks, and listener and
 * callback objects go to native code as plain Java references.
 */
package com.galravan.photon.im.core.gen;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IMClientCross {
    /**
     * Delegates to CppProxy.GetInstance, so the result is whatever IMClientStandIn.INSTANCE holds,
     * not a proxy built here from a native pointer.
     */
    public static IMClientCross GetInstance() {
        return CppProxy.GetInstance();
    }

    public abstract void RemovePacketReceiver(int serviceId);

    public abstract void RemoveAllPacketReceiver();

    /**
     * serviceId is a plain int key passed to native code together with the receiver object;
     * RemovePacketReceiver takes the same int.
     */
    public abstract void RegisterPacketReceiver(int serviceId, PacketReceiverCross packetReceiver);

    public abstract void SendPingPacket();

    public abstract void SetReceivePongListener(ReceivePongListenerCross receivePongListener);

    /**
     * len travels as its own long beside the array, and nothing in Java compares it with
     * data.length, so callers keep the two in step, e.g. a 20-byte array sent with len 20.
     */
    public abstract void SendPacket(byte[] data, long len);

    /**
     * Takes the same bytes and length as SendPacket plus a seqMsgId string and a callback object,
     * all forwarded in one native call.
     */
    public abstract void SendPacketCallBack(byte[] data, long len, String seqMsgId,
            SendPacketCallbackCross callback);

    public abstract void SetCurrentUserId(String userId);

    /**
     * ip, port and clientType pass through untouched; the int port isn't range-checked here.
     */
    public abstract void Connect(String ip, int port, int clientType);

    public abstract void Disconnect();

    /**
     * authData and len follow the same pairing rule as SendPacket; callbackCross goes to native
     * code along with them.
     */
    public abstract void Auth(byte[] authData, long len, AuthCallbackCross callbackCross);

    public abstract void SetConnectStateChangeListener(ConnectStateListenerCross connListener);

    public abstract void SetDBMode(DBModeCross dbModeCross);

    public abstract void StartSync();

    public abstract void StopSync();

    public abstract void RequestSync();

    public abstract void SetAutoConsumePacker(boolean isAutoConsumed);

    public abstract void SetSyncEventListener(SyncEventListenerCross syncEventListener);

    /**
     * The map goes over as a HashMap of String to boxed Long; Java makes no copy before the native
     * call.
     */
    public abstract void ConsumePacket(HashMap<String,Long> pubMysNewsMaps);

    public abstract void ConsumePacketLV(String extensionId, long lv);

    public abstract void EnableConsole(boolean enable);

    /**
     * Holds one native pointer and implements each abstract method as a one-line forward of
     * nativeRef and the arguments to its native_ counterpart.
     */
    public static final class CppProxy extends IMClientCross
    {
        /**
         * The native handle, passed as the first argument of every native call; it is fixed at
         * construction and never zero.
         */
        public final long nativeRef;
        /**
         * Flips to true on the first destroy, so the native object is released only once.
         */
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero pointer is refused at once with a RuntimeException, so no proxy is left
            // forwarding calls with a null native handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old flag, and only the caller that sees false calls
            // nativeDestroy, so a destroy followed by finalize frees the handle once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Garbage collection frees the native object if nobody destroyed it explicitly; the flag
         * keeps the two paths from freeing it twice.
         */
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void RemovePacketReceiver(int serviceId)
        {
            // Every override below has this shape: nativeRef first, then the arguments in declared
            // order, with no checks or conversion in Java.
            native_RemovePacketReceiver(this.nativeRef, serviceId);
        }
        private native void native_RemovePacketReceiver(long _nativeRef, int serviceId);

        @Override
        public void RemoveAllPacketReceiver()
        {
            native_RemoveAllPacketReceiver(this.nativeRef);
        }
        private native void native_RemoveAllPacketReceiver(long _nativeRef);

        @Override
        public void RegisterPacketReceiver(int serviceId, PacketReceiverCross packetReceiver)
        {
            native_RegisterPacketReceiver(this.nativeRef, serviceId, packetReceiver);
        }
        private native void native_RegisterPacketReceiver(long _nativeRef, int serviceId, PacketReceiverCross packetReceiver);

        @Override
        public void SendPingPacket()
        {
            native_SendPingPacket(this.nativeRef);
        }
        private native void native_SendPingPacket(long _nativeRef);

        @Override
        public void SetReceivePongListener(ReceivePongListenerCross receivePongListener)
        {
            native_SetReceivePongListener(this.nativeRef, receivePongListener);
        }
        private native void native_SetReceivePongListener(long _nativeRef, ReceivePongListenerCross receivePongListener);

        @Override
        public void SendPacket(byte[] data, long len)
        {
            native_SendPacket(this.nativeRef, data, len);
        }
        private native void native_SendPacket(long _nativeRef, byte[] data, long len);

        @Override
        public void SendPacketCallBack(byte[] data, long len, String seqMsgId, SendPacketCallbackCross callback)
        {
            native_SendPacketCallBack(this.nativeRef, data, len, seqMsgId, callback);
        }
        private native void native_SendPacketCallBack(long _nativeRef, byte[] data, long len, String seqMsgId, SendPacketCallbackCross callback);

        @Override
        public void SetCurrentUserId(String userId)
        {
            native_SetCurrentUserId(this.nativeRef, userId);
        }
        private native void native_SetCurrentUserId(long _nativeRef, String userId);

        @Override
        public void Connect(String ip, int port, int clientType)
        {
            native_Connect(this.nativeRef, ip, port, clientType);
        }
        private native void native_Connect(long _nativeRef, String ip, int port, int clientType);

        @Override
        public void Disconnect()
        {
            native_Disconnect(this.nativeRef);
        }
        private native void native_Disconnect(long _nativeRef);

        @Override
        public void Auth(byte[] authData, long len, AuthCallbackCross callbackCross)
        {
            native_Auth(this.nativeRef, authData, len, callbackCross);
        }
        private native void native_Auth(long _nativeRef, byte[] authData, long len, AuthCallbackCross callbackCross);

        @Override
        public void SetConnectStateChangeListener(ConnectStateListenerCross connListener)
        {
            native_SetConnectStateChangeListener(this.nativeRef, connListener);
        }
        private native void native_SetConnectStateChangeListener(long _nativeRef, ConnectStateListenerCross connListener);

        @Override
        public void SetDBMode(DBModeCross dbModeCross)
        {
            native_SetDBMode(this.nativeRef, dbModeCross);
        }
        private native void native_SetDBMode(long _nativeRef, DBModeCross dbModeCross);

        @Override
        public void StartSync()
        {
            native_StartSync(this.nativeRef);
        }
        private native void native_StartSync(long _nativeRef);

        @Override
        public void StopSync()
        {
            native_StopSync(this.nativeRef);
        }
        private native void native_StopSync(long _nativeRef);

        @Override
        public void RequestSync()
        {
            native_RequestSync(this.nativeRef);
        }
        private native void native_RequestSync(long _nativeRef);

        @Override
        public void SetAutoConsumePacker(boolean isAutoConsumed)
        {
            native_SetAutoConsumePacker(this.nativeRef, isAutoConsumed);
        }
        private native void native_SetAutoConsumePacker(long _nativeRef, boolean isAutoConsumed);

        @Override
        public void SetSyncEventListener(SyncEventListenerCross syncEventListener)
        {
            native_SetSyncEventListener(this.nativeRef, syncEventListener);
        }
        private native void native_SetSyncEventListener(long _nativeRef, SyncEventListenerCross syncEventListener);

        @Override
        public void ConsumePacket(HashMap<String,Long> pubMysNewsMaps)
        {
            native_ConsumePacket(this.nativeRef, pubMysNewsMaps);
        }
        private native void native_ConsumePacket(long _nativeRef, HashMap<String,Long> pubMysNewsMaps);

        @Override
        public void ConsumePacketLV(String extensionId, long lv)
        {
            native_ConsumePacketLV(this.nativeRef, extensionId, lv);
        }
        private native void native_ConsumePacketLV(long _nativeRef, String extensionId, long lv);

        @Override
        public void EnableConsole(boolean enable)
        {
            native_EnableConsole(this.nativeRef, enable);
        }
        private native void native_EnableConsole(long _nativeRef, boolean enable);

        /**
         * Reads the shared INSTANCE from IMClientStandIn on each call; it neither uses a nativeRef
         * nor constructs a CppProxy.
         */
        public static IMClientCross GetInstance() { return IMClientStandIn.INSTANCE; }
    }
}
