/*
 * Only connecting, auth, packet sending and receiving, and ping are carried; SetCurrentUserId, DB
 * mode, sync, packet consumption and console calls do nothing, and no sync event is ever
 * delivered.
 */
package com.galravan.photon.im.core.gen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the native IM client of photon_im_jni (absent): a TCP connection to the IM server
 * stand-in (stubs/server/ImServer) with its own framing, one record per packet: a kind byte, then
 * its fields. Client to server: 'A' auth (Frame2 bytes), 'P' packet with reply (seq, Frame2 bytes),
 * 'S' packet without reply, 'I' ping. Server to client: 'a' auth reply (ec, em, ap), 'r' send
 * reply (seq, ec, em, time, server id), 'p' push (case number, Frame2 bytes), 'o' pong.
 * Connection states go to the listener as the native client reports them; received frames go to
 * the receiver registered for their case number.
 */
public final class IMClientStandIn extends IMClientCross {
    public static final IMClientStandIn INSTANCE = new IMClientStandIn();
    private final HashMap<Integer, PacketReceiverCross> receivers = new HashMap<>();
    private final ConcurrentHashMap<String, SendPacketCallbackCross> replies = new ConcurrentHashMap<>();
    private ConnectStateListenerCross connListener;
    private ReceivePongListenerCross pongListener;
    private AuthCallbackCross authCallback;
    private long authStart;
    private volatile Socket socket;
    private volatile DataOutputStream out;

    @Override public synchronized void RemovePacketReceiver(int serviceId) { receivers.remove(serviceId); }
    @Override public synchronized void RemoveAllPacketReceiver() { receivers.clear(); }
    @Override public synchronized void RegisterPacketReceiver(int serviceId, PacketReceiverCross r) { receivers.put(serviceId, r); }
    @Override public void SendPingPacket() { write('I', null, null); }
    @Override public void SetReceivePongListener(ReceivePongListenerCross l) { pongListener = l; }
    /**
     * len is ignored, so the whole array goes out, and a failed write is dropped with no report to
     * the caller.
     */
    @Override public void SendPacket(byte[] data, long len) { write('S', null, data); }

    @Override
    public void SendPacketCallBack(byte[] data, long len, String seqMsgId, SendPacketCallbackCross callback) {
        if (callback != null) replies.put(seqMsgId, callback);
        if (!write('P', seqMsgId, data) && callback != null && replies.remove(seqMsgId) != null) {
            callback.method(-1, "not connected", 0, 0);
        }
    }

    @Override public void SetCurrentUserId(String userId) { }

    @Override
    public void Connect(String ip, int port, int clientType) {
        close();
        state(ConnectStateCross.CONNECTING, 0);
        long start = System.currentTimeMillis();
        Socket s = new Socket();
        try {
            // clientType is ignored; a connect that fails or passes 5 seconds reports
            // DISCONNECTED, and no path in this class ever reports DISCONNECTING or
            // ERRORDISCONNECT.
            s.connect(new InetSocketAddress(ip, port), 5000);
            socket = s;
            out = new DataOutputStream(s.getOutputStream());
        } catch (IOException | IllegalArgumentException e) {
            state(ConnectStateCross.DISCONNECTED, System.currentTimeMillis() - start);
            return;
        }
        Thread reader = new Thread(() -> read(s), "pim_standin_read");
        reader.setDaemon(true);
        reader.start();
        state(ConnectStateCross.CONNECTED, Math.max(1, System.currentTimeMillis() - start));
    }

    @Override
    public void Disconnect() {
        if (close()) state(ConnectStateCross.DISCONNECTED, 0);
    }

    @Override
    public void Auth(byte[] authData, long len, AuthCallbackCross callbackCross) {
        authCallback = callbackCross;
        authStart = System.currentTimeMillis();
        if (!write('A', null, authData) && callbackCross != null) {
            authCallback = null;
            callbackCross.method(-1, "not connected", "", new HashMap<>(), 0);
        }
    }

    @Override public void SetConnectStateChangeListener(ConnectStateListenerCross l) { connListener = l; }
    @Override public void SetDBMode(DBModeCross dbModeCross) { }
    @Override public void StartSync() { }
    @Override public void StopSync() { }
    @Override public void RequestSync() { }
    @Override public void SetAutoConsumePacker(boolean isAutoConsumed) { }
    @Override public void SetSyncEventListener(SyncEventListenerCross l) { }
    @Override public void ConsumePacket(HashMap<String, Long> pubMysNewsMaps) { }
    @Override public void ConsumePacketLV(String extensionId, long lv) { }
    @Override public void EnableConsole(boolean enable) { }

    private void state(ConnectStateCross s, long cost) {
        ConnectStateListenerCross l = connListener;
        if (l != null) l.method(s, cost);
    }

    private boolean write(char kind, String seq, byte[] data) {
        DataOutputStream o = out;
        if (o == null) return false;
        try {
            synchronized (o) {
                o.writeByte(kind);
                if (seq != null) o.writeUTF(seq);
                if (data != null) {
                    o.writeInt(data.length);
                    o.write(data);
                }
                o.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Closes the current socket; true when there was one. */
    private synchronized boolean close() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s == null) return false;
        try {
            s.close();
        } catch (IOException ignored) {
        }
        return true;
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int kind = in.readByte();
                if (kind == 'a') {
                    int ec = in.readInt();
                    String em = in.readUTF();
                    String ap = in.readUTF();
                    AuthCallbackCross cb = authCallback;
                    authCallback = null;
                    HashMap<String, String> extra = new HashMap<>();
                    // public_ip is this socket's own local address, not an address sent back by
                    // the server.
                    extra.put("public_ip", s.getLocalAddress().getHostAddress());
                    if (cb != null) cb.method(ec, em, ap, extra, System.currentTimeMillis() - authStart);
                } else if (kind == 'r') {
                    String seq = in.readUTF();
                    int ec = in.readInt();
                    String em = in.readUTF();
                    long time = in.readLong();
                    long serverId = in.readLong();
                    SendPacketCallbackCross cb = replies.remove(seq);
                    if (cb != null) cb.method(ec, em, time, serverId);
                } else if (kind == 'p') {
                    int caseNo = in.readInt();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    PacketReceiverCross r;
                    synchronized (this) {
                        r = receivers.get(caseNo);
                    }
                    if (r != null) r.method(data, data.length);
                } else if (kind == 'o') {
                    ReceivePongListenerCross l = pongListener;
                    if (l != null) l.method();
                }
            }
        } catch (IOException e) {
            // the server closed the connection, or Disconnect/Connect closed it here
        }
        // Only the reader of the still-current socket reports DISCONNECTED and fails pending
        // replies with -1; a reader whose socket was closed by Disconnect or a new Connect ends
        // quietly.
        if (socket == s && close()) {
            for (String seq : replies.keySet()) {
                SendPacketCallbackCross cb = replies.remove(seq);
                if (cb != null) cb.method(-1, "disconnected", 0, 0);
            }
            state(ConnectStateCross.DISCONNECTED, 0);
        }
    }
}
