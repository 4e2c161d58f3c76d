package com.galravan.photon.im.core.gen;

import java.util.HashMap;

/**
 * Stand-in for the native IM client of photon_im_jni (absent): no socket yet. Connect reports
 * DISCONNECTED to the listener, so the client's own retry logic runs; sends fail with ec -1.
 */
public final class IMClientStandIn extends IMClientCross {
    public static final IMClientStandIn INSTANCE = new IMClientStandIn();
    private final HashMap<Integer, PacketReceiverCross> receivers = new HashMap<>();
    private ConnectStateListenerCross connListener;
    private ReceivePongListenerCross pongListener;
    private SyncEventListenerCross syncListener;
    private String userId;

    @Override public void RemovePacketReceiver(int serviceId) { receivers.remove(serviceId); }
    @Override public void RemoveAllPacketReceiver() { receivers.clear(); }
    @Override public void RegisterPacketReceiver(int serviceId, PacketReceiverCross r) { receivers.put(serviceId, r); }
    @Override public void SendPingPacket() { }
    @Override public void SetReceivePongListener(ReceivePongListenerCross l) { pongListener = l; }
    @Override public void SendPacket(byte[] data, long len) { }

    @Override
    public void SendPacketCallBack(byte[] data, long len, String seqMsgId, SendPacketCallbackCross callback) {
        if (callback != null) callback.method(-1, "not connected", 0, 0);
    }

    @Override public void SetCurrentUserId(String userId) { this.userId = userId; }

    @Override
    public void Connect(String ip, int port, int clientType) {
        ConnectStateListenerCross l = connListener;
        if (l != null) {
            l.method(ConnectStateCross.CONNECTING, 0);
            l.method(ConnectStateCross.DISCONNECTED, 1);
        }
    }

    @Override public void Disconnect() { if (connListener != null) connListener.method(ConnectStateCross.DISCONNECTED, 0); }

    @Override
    public void Auth(byte[] authData, long len, AuthCallbackCross callbackCross) {
        if (callbackCross != null) callbackCross.method(-1, "not connected", "", new HashMap<>(), 0);
    }

    @Override public void SetConnectStateChangeListener(ConnectStateListenerCross l) { connListener = l; }
    @Override public void SetDBMode(DBModeCross dbModeCross) { }
    @Override public void StartSync() { }
    @Override public void StopSync() { }
    @Override public void RequestSync() { }
    @Override public void SetAutoConsumePacker(boolean isAutoConsumed) { }
    @Override public void SetSyncEventListener(SyncEventListenerCross l) { syncListener = l; }
    @Override public void ConsumePacket(HashMap<String, Long> pubMysNewsMaps) { }
    @Override public void ConsumePacketLV(String extensionId, long lv) { }
    @Override public void EnableConsole(boolean enable) { }
}
