/*
 * Runs an instant-messaging client as a singleton on top of a native core reached through
 * IMClientCross.CppProxy. init wires the core's connection-state and pong callbacks and a network
 * listener, then starts three HandlerThreads: processing, receive and send. login connects to an
 * address chosen by ApAddressManager. A CONNECTED state triggers auth, and the auth result starts
 * pinging, resends pending messages, or turns off auto-reconnect. Failed connections schedule
 * connectRunable again with delays from a tiered retry table, and retries pause while the network
 * is down. Outgoing messages are encoded as Frame2 protobuf packets and kept as ImSession tasks
 * until the core's send callback; incoming packets are decoded into PhotonIMMessage objects and
 * handed to receivers on the receive thread.
 */
package com.galravan.photon.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.galravan.photon.im.core.trace.TraceLogListener;
import com.galravan.photon.im.message.AckMsg;
import com.galravan.photon.im.message.AudioContent;
import com.galravan.photon.im.message.AuthRequest;
import com.galravan.photon.im.message.BadgeInfo;
import com.galravan.photon.im.message.CoordinateSystem;
import com.galravan.photon.im.message.ChatMessage;
import com.galravan.photon.im.message.ChatMessage2;
import com.galravan.photon.im.message.ChatNotice;
import com.galravan.photon.im.message.Chunk;
import com.galravan.photon.im.message.Disconnect;
import com.galravan.photon.im.message.Envelope;
import com.galravan.photon.im.message.FileInfo;
import com.galravan.photon.im.message.Frame2;
import com.galravan.photon.im.message.HashAlgorithm;
import com.galravan.photon.im.message.ImMessage;
import com.galravan.photon.im.message.ImageInfo;
import com.galravan.photon.im.message.IndicatorFilter;
import com.galravan.photon.im.message.LocationContent;
import com.galravan.photon.im.message.MessageAck;
import com.galravan.photon.im.message.MsgAckRequest;
import com.galravan.photon.im.message.Period;
import com.galravan.photon.im.message.ReportConfig;
import com.galravan.photon.im.message.ReportSettings;
import com.galravan.photon.im.message.TextContent;
import com.galravan.photon.im.message.VideoContent;
import com.galravan.photon.im.core.gen.AuthCallbackCross;
import com.galravan.photon.im.core.gen.ConnectStateCross;
import com.galravan.photon.im.core.gen.ConnectStateListenerCross;
import com.galravan.photon.im.core.gen.DBModeCross;
import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.core.gen.PacketReceiverCross;
import com.galravan.photon.im.core.gen.ReceivePongListenerCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.core.gen.SyncEventCross;
import com.galravan.photon.im.core.gen.SyncEventListenerCross;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import c.AppContext;
import com.galravan.photon.im.scheduler.DeviceInfo;
import com.galravan.photon.im.scheduler.NetworkMonitor;
import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.scheduler.ProcessNameUtil;
import com.galravan.photon.im.statistic.ImStatistics;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps all connection and session state in public mutable fields that the processing, send and
 * receive threads read and write, as do callbacks coming from the native core. Only one instance
 * is used, obtained through getInstance. Nothing is set up until init runs in the app's main
 * process, and login, logout and the listener setters depend on the handlers that init creates.
 */
final public class PhotonIMClient{

     static{
         // The native library is loaded when present; without it the Java stand-in serves CppProxy.
         try { System.loadLibrary("photon_im_jni"); } catch (UnsatisfiedLinkError e) { }
     }

    /**
     * Database modes accepted by setDBMode and mapped there to DBModeCross. The raw int is also
     * kept in dbMode: sendMessage persists each outgoing message whenever dbMode is not 0, and
     * inLogin hands dbMode to ImSession.setSession.
     */
    public static final int DB_SYNC = 1;
    public static final int DB_ASYNC = 2;
    public static final int NO_DB = 0;

    /**
     * Values passed to PhotonIMSyncEventListener.onSyncEvnet through callPhotonIMSyncListener. The
     * core's SYNCSTART maps to SYNC_START and SYNCEND maps to SYNC_END.
     */
    public static final int SYNCT_IMEOUT =2;
    public static final int SYNC_END = 1;
    public static final int SYNC_START = 0;

    /**
     * imState values passed to PhotonIMStateListener.onStateChange. States raised locally
     * (connecting, net unavailable) carry ec -1. Auth results carry the server's ec, and a kick
     * from a DISCONNECT frame carries 409.
     */
    public static final int IM_STATE_CONNECTING = 0;
    public static final int IM_STATE_AUTH_SUCCESS = 1;
    public static final int IM_STATE_AUTH_FAILED = 2;
    public static final int IM_STATE_KICK = 3;
    public static final int IM_STATE_NET_UNAVAILABLE = 4;

    public static final int IMForbidenAutoResendTypeNO = 0;
    public static final int IMForbidenAutoResendTypeLogin = 1;
    public static final int IMForbidenAutoResendTypeColdStart = 2;

    /**
     * Server types the caller passes to setPhotonIMServerType, which hands them on unchanged to
     * ImSession.setEnvironment.
     */
    public static final int IM_SERVER_TYPE_INLAND = 0;
    public static final int IM_SERVER_TYPE_OVERSEAS = 1;

    /**
     * Message.what codes handled by handlerCallback on the processing thread. Codes 1-3 and 5-6
     * drive the ping, auth-timeout and probe timers. Codes 7-11 carry a listener in msg.obj, so
     * the listener field is written on the processing thread, in order with the other work queued
     * there.
     */
    public static final int SEND_PINGPACKET =1;
    public static final int CHECK_PONGPACKET =2;
    public static final int CHECK_AUTHPACKET =3;
    public static final int SEND_PROBE_PACKET =5;
    public static final int CHECK_PROBE_PACKET =6;
    public static final int SET_IM_STATE_LISTENER =7;
    public static final int SET_IM_SYNC_LISTENER =8;
    public static final int SET_IM_RESEND_CALLBACK =9;
    public static final int SET_IM_MESSAGE_RECEIVER =10;
    public static final int SET_IM_DEL_MESSAGE_RECEIVER =11;

    /**
     * Bounded FIFO of recently received message ids, used by the packet receiver to drop messages
     * the core delivers more than once. The receiver evicts the head when the queue reaches 100
     * entries, so contains() scans at most 100 ids. The queue is static and shared by all
     * instances.
     */
    public static ConcurrentLinkedQueue<String> cacheMessageQueue = new ConcurrentLinkedQueue<String>();

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * client to another thread.
     */
    public static volatile PhotonIMClient instance;
    public String authToken;
    public String authUserId;
    public String appId;
    /**
     * Placeholder until connect() replaces it with ApAddressManager's address. Trace reports and
     * processAp callers read host and port from it, so traces sent before the first connect carry
     * these placeholder values.
     */
    public ApAddress currentAddress = new ApAddress("default_Address",8001);
    public Map<String, String> authExtraData;
    public boolean isAuthSuccess = false;
    public boolean isOpenDebugLog = false;
    public boolean isOpenSupportGroup = false;
    public int dbMode;
    public String currentUserId;
    /**
     * Counts activities that are started but not yet stopped. ActivityLifecycleListener increments
     * it in onActivityStarted and decrements it in onActivityStopped; the counter is the only
     * basis for isForeGround.
     */
    public static int activityResumeCount = 0;
    public static boolean isForeGround = false;

    /**
     * Becomes true after the first successful auth. logout clears it, and so does a DISCONNECT
     * frame with ec 409. The foreground reconnect, the probe packet and the probe-timeout
     * disconnect all run only while it is true.
     */
    public static boolean isOnceAuth = false;
    /**
     * true from the moment connectRunable starts a connect until the core reports CONNECTED or
     * DISCONNECTED. The network-recovery path and the foreground path check it so they do not post
     * a second connect while one is in progress.
     */
    public volatile boolean  isConnecting=false;
    public Context context;
    public HandlerThread processThread;
    public HandlerThread recvThread;
    public HandlerThread sendThread;
    public Handler handler;
    public Handler recvHandler;
    public Handler sendHandler;
    /**
     * Last state reported by the core through connectStateListener. The foreground check compares
     * against it so it does not reconnect a connection that is already up.
     */
    public static ConnectStateCross currentConnectState = ConnectStateCross.CONNECTING;

    public PhotonIMStateListener photonIMStateListener;
    public PhotonIMSyncEventListener photonIMSyncEventListener;
    public PhotonIMMessageReceiver photonIMMessageReceiver;
    public PhotonIMDelMessageReceiver photonIMDelMessageReceiver;
    public PhotonIMReSendCallback photonIMReSendCallback;
    public PhotonIMForbiddenAutoResend photonIMForbiddenAutoResend;


    /**
     * Reconnect attempt, always run on the processing thread: it is posted by the DISCONNECTED
     * handler, by network recovery and by the foreground path. It clears auth, stops pinging and
     * connects when the network is up. It then counts the attempt against the current retry level
     * and moves to the next level once that level's maxAttempts is reached.
     */
    public final Runnable connectRunable = new Runnable() {
        @Override
        public void run() {
            // Removes any other queued copy of this runnable, so a delayed retry and an immediate
            // post from network recovery cannot both start a connect.
            if (handler != null) {
                handler.removeCallbacks(connectRunable);
            }
            isAuthSuccess = false;
            stopPingPacket();
            isConnecting = true;
            if(isNetAvailable == true){
                PimLog.info("PIM_CONN","NetAvailable,Start Reconnect ");
                connect();
                // Example: the first run at level 0 makes attemptCount 1 and the retry delay stays
                // 1 s. The second run makes it 2, which reaches maxAttempts 2, so the level rises
                // to 1 and the next DISCONNECTED waits 2 s. At level 5 maxAttempts is 0, so the
                // check is always true, but the level cannot rise past 5.
                autoRetryLevelStep[currentRetryLevel].attemptCount++;
                if(autoRetryLevelStep[currentRetryLevel].attemptCount >= autoRetryLevelStep[currentRetryLevel].maxAttempts){
                    // 5 is the last index of autoRetryLevelStep, which has six entries, so
                    // currentRetryLevel never indexes past the table.
                    if(currentRetryLevel < 5){
                        currentRetryLevel++;
                        PimLog.error("PIM_CONN", String.format("Auto Connect retry level increase to %d",currentRetryLevel));
                    }else{
                        PimLog.error("PIM_IM", "Auto Connect at highest level");
                    }
                }
            }else{
                // Offline branch: no connect is made, so isConnecting drops back.
                // connectRetryCount counts these skipped attempts and feeds isNetAccessible.
                // pausedNetAvailable tells netChangeReceiver to restart connecting when the
                // network returns.
                isConnecting = false;
                connectRetryCount++;
                PimLog.info("PIM_CONN","Network Unavailable 2, Pause Reconnect");
                pausedNetAvailable = true;
            }
        }
    };


    /**
     * Called by the native core on each connection state change. It records the state, reports the
     * connect cost to ImReporter for every state except CONNECTING when cost is positive, and then
     * drives auth on CONNECTED or the retry schedule on DISCONNECTED.
     */
    public final ConnectStateListenerCross connectStateListener = new ConnectStateListenerCross() {
        @Override
        public void method(ConnectStateCross connectState, long cost) {
            currentConnectState = connectState;
            if (cost > 0 && connectState != ConnectStateCross.CONNECTING) {
                String isSuccess = (connectState == ConnectStateCross.CONNECTED) ? "true" : "false";
                ImReporter.getInstance().reportConnect(isSuccess, cost);
            }
            switch (connectState) {
                case CONNECTING:
                    PimLog.info("PIM_CONN","CONNECTING");
                    if (photonIMStateListener != null) {
                        callPhotonIMStateListener(IM_STATE_CONNECTING, -1, "connecting");
                    }
                    break;
                case CONNECTED:
                    PimLog.info("PIM_CONN","CONNECTED");
                    // A successful connect marks the address good in ApAddressManager. Auth is
                    // then posted to the processing thread, so it runs after any earlier handler
                    // work and on the same thread as the auth-timeout message.
                    ApAddressManager.getAddressManager().onAddressSuccess(currentAddress);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TraceReporter.getInstance().traceApi(authUserId,"start_auth",currentAddress.host,currentAddress.port);
                            auth();
                        }
                    });
                    break;
                case DISCONNECTING:
                    PimLog.info("PIM_CONN","DISCONNECTING");
                    break;
                case DISCONNECTED:
                    PimLog.info("PIM_CONN","DISCONNECTED");
                    TraceReporter.getInstance().traceApi(authUserId,"connect_failed",currentAddress.host,currentAddress.port);
                    // After logout, a 403/404/409 auth result or a kick, DISCONNECTED schedules no
                    // retry. Returning here also skips the isConnecting reset at the end of this
                    // method.
                    if (forbiddenAutoConnect) {
                        return;
                    }
                    // The connection is already gone, so the pending 5 s auth timeout is removed.
                    // Otherwise it would call disconnect again and reset the retry level.
                    if (handler.hasMessages(CHECK_AUTHPACKET)) {
                        handler.removeMessages(CHECK_AUTHPACKET);
                    }
                    if(forbiddenAutoConnect==false){
                        // Reports the failed address so ApAddressManager can take it into account
                        // when connect() next calls getAddress.
                        ApAddressManager.getAddressManager().onAddressFailed(currentAddress);
                    }
                    // Schedules the next attempt using the current level's delay. Example: at
                    // level 2 the delay is 4 s, so connectRunable is posted with 4000 ms. When
                    // isNetAccessible is false, retrying pauses until netChangeReceiver sees the
                    // network again.
                    if(isNetAccessible()) {
                        PimLog.info("PIM_CONN", String.format("Reconnect Delay %d Seconds",autoRetryLevelStep[currentRetryLevel].delaySeconds));
                        handler.postDelayed(connectRunable, autoRetryLevelStep[currentRetryLevel].delaySeconds * 1000);
                    }else{
                        PimLog.info("PIM_CONN","Network Unavailable 1, Pause Reconnect");
                        pausedNetAvailable = true;
                    }
                    break;
                // A core error also posts a disconnect, then falls through to default and breaks.
                case ERRORDISCONNECT:
                    PimLog.info("PIM_INFO", "ERRORDISCONNECT");
                    disconnect();
                default:
                    break;
            }
            // A connect attempt ends in CONNECTED or DISCONNECTED, so either state lets the
            // recovery and foreground paths start a new attempt.
            if((PhotonIMClient.currentConnectState == ConnectStateCross.CONNECTED) ||(PhotonIMClient.currentConnectState == ConnectStateCross.DISCONNECTED)){
                isConnecting = false;
            }
        }
    };

    /**
     * Posts the call to the processing thread, so the state listener always runs there whatever
     * thread reported the state. The photonIMStateListener field is read when the runnable runs,
     * not when it is posted.
     */
    private void callPhotonIMStateListener(final int imState, final int ec, final String em) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                photonIMStateListener.onStateChange(imState, ec, em);
            }
        });
    }

    /**
     * Like callPhotonIMStateListener: the sync listener runs on the processing thread, and the
     * field is read when the runnable runs.
     */
    private void callPhotonIMSyncListener(final int syncState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                photonIMSyncEventListener.onSyncEvnet(syncState);
            }
        });
    }

    /**
     * Reacts to connectivity changes from NetworkMonitor, but only after login has stored both a
     * token and a user id. When the network returns it resets retries and may restart connecting.
     * When the network drops it pauses reconnecting, disconnects and reports
     * IM_STATE_NET_UNAVAILABLE.
     */
    public final NetworkMonitor.NetworkListener netChangeReceiver = new NetworkMonitor.NetworkListener() {

        @Override
        public void onNetworkChanged() {
            if((TextUtils.isEmpty(authToken) == false) && (TextUtils.isEmpty(authUserId) == false)){
                isNetAvailable = NetworkMonitor.isNetworkConnected();
                if (isNetAvailable) {
                    PimLog.info("PIM_CONN",String.format("NetworkChanged available pausedNetAvailable %s , forbiddenAutoConnect %s",(pausedNetAvailable ? "true":"false"),(forbiddenAutoConnect ? "true":"false")));
                    // A recovered network starts again from level 0, so the first reconnect waits
                    // 1 s instead of a long delay left over from earlier failures.
                    resetAutoRetryLevel();
                    // Cancels any probe timeout still pending from before the network changed, so
                    // it cannot disconnect the connection being rebuilt.
                    handler.removeMessages(CHECK_PROBE_PACKET);
                    // A reconnect starts here only when an earlier path paused reconnecting and
                    // auto-connect is still allowed. When isConnecting is true, the attempt in
                    // progress is left to finish.
                    if(pausedNetAvailable == true && forbiddenAutoConnect == false) {
                        pausedNetAvailable = false;
                        PimLog.info("PIM_CONN",String.format("Reconnect when network recover,isConnecting %s",(isConnecting ? "true":"false")));
                        if(isConnecting == false){
                            handler.post(connectRunable);
                        }
                    }
                    TraceReporter.getInstance().traceApi(authUserId,"client_net_available",currentAddress.host,currentAddress.port);
                } else {
                    PimLog.error("PIM_CONN","NetworkChanged Unavailable");
                    // Marks reconnecting as paused so the available branch above restarts it.
                    // disconnect() only posts work, so the core disconnect happens on the
                    // processing thread.
                    pausedNetAvailable = true;
                    disconnect();
                    if (photonIMStateListener != null) {
                        callPhotonIMStateListener(IM_STATE_NET_UNAVAILABLE, -1, "net unavailable");
                    }
                    TraceReporter.getInstance().traceApi(authUserId,"client_net_unavailable",currentAddress.host,currentAddress.port);
                }
            }else{
                PimLog.info("PIM_CONN","AuthToken Or AuthUserId is Null");
            }
        }
    };

    /**
     * Counts consecutive ping timeouts. CHECK_PONGPACKET increments it, and any pong or
     * stopPingPacket resets it to 0.
     */
    public volatile int pongTimeOutRetryCount = 0;
    /**
     * true from sendProbePacket until a pong arrives or CHECK_PROBE_PACKET fires, so a pong can
     * tell whether it also answers a probe.
     */
    public volatile boolean isSendProbePacket = false;

    /**
     * Called by the core when a pong arrives. Pings and probes send the same packet, so one pong
     * clears the ping timeout and also, while a probe is outstanding, the probe timeout.
     */
    public final ReceivePongListenerCross pongListener = new ReceivePongListenerCross() {
        @Override
        public void method() {
            handler.removeMessages(CHECK_PONGPACKET);
            pongTimeOutRetryCount = 0;
            if (isSendProbePacket) {
                PimLog.info("PIM_INFO", "Recv ProbePacket");
                handler.removeMessages(CHECK_PROBE_PACKET);
                isSendProbePacket = false;
            }
        }
    };

    /**
     * One tier of the reconnect schedule: the delay before each retry, how many retries use that
     * delay before the next tier, and how many have been made so far. attemptCount is changed by
     * connectRunable and cleared by resetAutoRetryLevel.
     */
    static final class RetryLevelStep {
        public int delaySeconds;
        public int maxAttempts;
        public int attemptCount;
        public RetryLevelStep(int delaySeconds, int maxAttempts) {
            this.delaySeconds = delaySeconds;
            this.maxAttempts = maxAttempts;
            this.attemptCount = 0;
        }
    }

    /**
     * Counts reconnect attempts skipped while offline. resetAutoRetryLevel sets it back to 0, and
     * isNetAccessible allows retries until it passes 3.
     */
    public volatile int connectRetryCount = 0;
    public volatile boolean isNetAvailable = true;
    public volatile boolean pausedNetAvailable = false;
    /**
     * Blocks automatic reconnects. logout, auth results 403/404/409 and a DISCONNECT frame with ec
     * 409 set it; only inLogin clears it.
     */
    public volatile boolean forbiddenAutoConnect = false;
    /**
     * Index into autoRetryLevelStep. connectRunable moves it between 0 and 5, and
     * resetAutoRetryLevel puts it back to 0.
     */
    public volatile int currentRetryLevel = 0;

    /**
     * Reconnect schedule: 2 retries at 1 s, 8 at 2 s, 32 at 4 s, 64 at 8 s and 128 at 16 s. After
     * those 234 retries, every later retry waits 32 s.
     */
    public RetryLevelStep[] autoRetryLevelStep = {
            new RetryLevelStep(1, 2),
            new RetryLevelStep(2, 8),
            new RetryLevelStep(4, 32),
            new RetryLevelStep(8, 64),
            new RetryLevelStep(16, 128),
            new RetryLevelStep(32, 0), // 最后一组增长到最大后一直保持步长
    };

    /**
     * Runs on the processing thread for messages sent to handler. It returns true for every code,
     * so the Handler never falls back to its own handleMessage.
     */
    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each ping schedules the next ping 50 s later and a pong check 15 s later. A pong
                // removes only the check, so pings keep running every 50 s until stopPingPacket.
                case SEND_PINGPACKET:
                    IMClientCross.CppProxy.GetInstance().SendPingPacket();
                    if(handler != null){
                        handler.sendEmptyMessageDelayed(SEND_PINGPACKET, 50 * 1000);
                        handler.sendEmptyMessageDelayed(CHECK_PONGPACKET, 15 * 1000);
                    }
                    return true;

                case CHECK_PONGPACKET:
                    PimLog.info("PIM_INFO", "Ping TimeOut");
                    TraceReporter.getInstance().traceApi(authUserId,"ping_timeout",currentAddress.host,currentAddress.port);
                    // Example: the first timeout finds the count at 0, sends a ping at once and
                    // sets the count to 1. The second timeout sends another ping and sets it to 2.
                    // A third consecutive timeout disconnects. So three unanswered pings in a row
                    // end the connection.
                    if (pongTimeOutRetryCount < 2) {
                        if(handler != null) {
                            handler.removeMessages(SEND_PINGPACKET);
                            // The immediate ping goes through SEND_PINGPACKET, which also
                            // schedules a new 15 s pong check. The pending 50 s ping is removed
                            // first so pings do not pile up.
                            handler.sendEmptyMessage(SEND_PINGPACKET);
                        }
                        pongTimeOutRetryCount++;
                    } else {
                        PimLog.info("PIM_INFO", "Ping TimeOut Twice，Disconnect");
                        if(handler != null) {
                            handler.removeMessages(SEND_PINGPACKET);
                            handler.removeMessages(CHECK_PONGPACKET);
                        }
                        pongTimeOutRetryCount = 0;
                        disconnect();
                    }
                    return true;

                // Fires 5 s after auth starts unless the auth callback removed it. The connection
                // is dropped, and the retry level is reset so the following DISCONNECTED retries
                // after 1 s.
                case CHECK_AUTHPACKET:
                    TraceReporter.getInstance().traceApi(authUserId,"auth_timeout",currentAddress.host,currentAddress.port);
                    PimLog.info("PIM_CONN", "Auth TimeOut, Disconnect");
                    disconnect();
                    resetAutoRetryLevel();
                    return true;

                // Sends a single ping without scheduling another one. sendProbePacket has already
                // queued the 3 s check.
                case SEND_PROBE_PACKET:
                    IMClientCross.CppProxy.GetInstance().SendPingPacket();
                    return true;

                // No pong within 3 s of a probe. The connection is dropped only when the device
                // reports a network, auto-connect is allowed and the user has been authenticated
                // once; the resulting DISCONNECTED then schedules a reconnect.
                case CHECK_PROBE_PACKET:
                    PimLog.info("PIM_INFO", "ProbePacket TimeOut");
                    isSendProbePacket = false;
                    isNetAvailable = NetworkMonitor.isNetworkConnected();
                    if (isNetAvailable && (forbiddenAutoConnect == false) && isOnceAuth) {
                        PimLog.info("PIM_INFO", "ProbePacket TimeOut,Disconnect");
                        disconnect();
                    }
                    return true;

                // Listener fields are assigned here, on the processing thread, from messages
                // queued by the public setters.
                case SET_IM_STATE_LISTENER:
                    photonIMStateListener = (PhotonIMStateListener) msg.obj;
                    return true;

                case SET_IM_SYNC_LISTENER:
                    photonIMSyncEventListener = (PhotonIMSyncEventListener) msg.obj;
                    return true;

                case SET_IM_RESEND_CALLBACK:
                    photonIMReSendCallback = (PhotonIMReSendCallback) msg.obj;
                    return true;

                case SET_IM_MESSAGE_RECEIVER:
                    photonIMMessageReceiver = (PhotonIMMessageReceiver) msg.obj;
                    return true;

                case SET_IM_DEL_MESSAGE_RECEIVER:
                    photonIMDelMessageReceiver = (PhotonIMDelMessageReceiver) msg.obj;
                    return true;

                default:
                    return true;
            }
        }
    };

    /**
     * Double-checked locking on the class: the fast path skips the lock once instance is set, and
     * the check inside the lock keeps two threads from both creating an instance.
     */
    public static PhotonIMClient getInstance() {

        if (instance == null) {
            synchronized (PhotonIMClient.class) {
                if (instance == null) {
                    instance = new PhotonIMClient();
                }
            }
        }
        return instance;
    }


    /**
     * Does all setup, but only when the current process name equals the package name. In any other
     * process nothing is set up and the handlers stay null. login and logout post to handler
     * without a null check, so init must first run in the main process.
     */
    public final void init(Context context, String appId) {
        String processName = ProcessNameUtil.getProcessName(context);
        if (processName.equals(context.getPackageName())) {
            // Shared app-wide context and app id used by other components that read AppContext.
            AppContext.context = context.getApplicationContext();
            AppContext.appId = appId;
            NetworkMonitor.init(context);
            this.context = context;
            this.appId = appId;

            ImStatistics.init(context);

            TraceLogListener.setListener();

            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleListener());

            // Attaches the state and pong callbacks to the core and subscribes to network changes.
            // The three threads are created below.
            IMClientCross.CppProxy.GetInstance().SetConnectStateChangeListener(connectStateListener);
            IMClientCross.CppProxy.GetInstance().SetReceivePongListener(pongListener);
            NetworkMonitor.listeners.add(netChangeReceiver);

            // The processing thread serialises connect, auth, timers, state callbacks and listener
            // assignment through handlerCallback.
            processThread = new HandlerThread("pim_j_proc");
            processThread.start();
            handler = new Handler(processThread.getLooper(), handlerCallback);

            // The receive thread runs receiver callbacks. The send thread runs packet sends,
            // resends and some send callbacks. Both only run posted Runnables.
            recvThread = new HandlerThread("pim_recv_thread");
            recvThread.start();
            recvHandler = new Handler(recvThread.getLooper());

            sendThread = new HandlerThread("pim_send_thread");
            sendThread.start();
            sendHandler = new Handler(sendThread.getLooper());
        }

    }

    /**
     * Tracks whether the app has come to the foreground, based on activity start and stop counts.
     * Each time it does, it tries a reconnect when one is allowed and sends a probe to check that
     * a connection that looks alive still responds.
     */
    final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only reaching exactly one started activity counts as coming to the foreground.
            // Starting a second activity while one is already started makes the count 2 and sets
            // isForeGround false, so the work below runs only on that first transition.
            activityResumeCount++;
            if (activityResumeCount == 1) {
                isForeGround = true;
            } else {
                isForeGround = false;
            }
            if (isForeGround) {
                resetAutoRetryLevel();
                PimLog.info("PIM_INFO", "Now is foreGround,isAuthSuccess :" + (isAuthSuccess ? "true" : "false") + ",isNetAvailable:" + (isNetAvailable ? "true" : "false") + ",forbiddemAutoConnect" +
                        "" + (forbiddenAutoConnect ? "true" : "false") + ",isOnceAuth:" + (isOnceAuth != true ? "false" : "true"));
                if (ProcessNameUtil.getProcessName(context).equals(context.getPackageName())) {
                    // Reconnects only when all of these hold: not authenticated, network
                    // considered reachable, auto-connect allowed, authenticated at least once,
                    // core not connected, and no attempt in progress. The check runs only in the
                    // main process.
                    if (isAuthSuccess == false && isNetAccessible() && forbiddenAutoConnect == false && isOnceAuth == true && currentConnectState != ConnectStateCross.CONNECTED&&isConnecting==false) {
                        if (handler != null) {
                            handler.post(connectRunable);
                            TraceReporter.getInstance().traceApi(authUserId,"client_foreground_try_connect",ApAddressManager.getAddressManager().getAddress().host,ApAddressManager.getAddressManager().getAddress().port);
                        }
                    }
                }
                // The probe disconnects through CHECK_PROBE_PACKET if no pong arrives within 3 s,
                // and a reconnect follows.
                if(isOnceAuth) {
                    sendProbePacket();
                }
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reaching 0 marks the app as in the background. Stops that leave the count above 0
            // change nothing.
            activityResumeCount--;
            if(activityResumeCount==0){
                isForeGround = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Turns on both the Java-side PimLog and the core's console output.
     */
    public final void openDebugLog(){
        PimLog.enabled = true;
        IMClientCross.CppProxy.GetInstance().EnableConsole(true);
        isOpenDebugLog=true;
    }

    /**
     * Adds "group_switch" = "true" to the extra data of every later auth request.
     */
    public final void supportGroup() {
        isOpenSupportGroup = true;
    }

    public final void setAutoConsumePacket(boolean status){
        IMClientCross.CppProxy.GetInstance().SetAutoConsumePacker(status);
    }

    /**
     * Unknown values map to DBModeCross.NODB in the core, but the raw value is still stored in
     * dbMode. Call this before login, because inLogin passes dbMode to ImSession.setSession.
     */
    public final void setDBMode(int dbMode){
        this.dbMode = dbMode;
        DBModeCross mode = DBModeCross.NODB;
        switch (dbMode) {
            case DB_SYNC:
                mode = DBModeCross.DBSYNC;
                break;
            case DB_ASYNC:
                mode = DBModeCross.DBASYNC;
                break;
            case NO_DB:
                mode = DBModeCross.NODB;
                break;
        }
        IMClientCross.CppProxy.GetInstance().SetDBMode(mode);

    }
    public final void setPhotonIMServerType(int serverType){
        ImSession.setEnvironment(serverType);
    }
    /**
     * A null listener is ignored, so it cannot be used to clear the current listener. Before init,
     * handler is null and the call does nothing. The assignment is queued to the processing
     * thread.
     */
    public final void setPhotonIMStateListener(final PhotonIMStateListener imStateListener) {

        if (handler != null && imStateListener != null) {
            Message message = Message.obtain();
            message.what = SET_IM_STATE_LISTENER;
            message.obj = imStateListener;
            handler.sendMessage(message);
        }

    }

    /**
     * Unlike the other setters, this one also queues a null listener. Each call registers a new
     * core sync listener, which forwards SYNCSTART and SYNCEND to the processing thread while a
     * listener is set.
     */
    public final void setPhotonIMSyncEventListener(final PhotonIMSyncEventListener syncEventListener) {

        Message message = Message.obtain();
        message.what = SET_IM_SYNC_LISTENER;
        message.obj = syncEventListener;
        if (handler != null) {
            handler.sendMessage(message);
        }

        IMClientCross.CppProxy.GetInstance().SetSyncEventListener(new SyncEventListenerCross() {
            @Override
            public void method(SyncEventCross event) {
                // A null event from the core is ignored before the listener is checked.
                if(event == null){
                    return;
                }
                if (photonIMSyncEventListener != null) {
                    switch (event) {
                        case SYNCSTART:
                            if (photonIMSyncEventListener != null)
                                callPhotonIMSyncListener(SYNC_START);
                            break;
                        case SYNCEND:
                            if (photonIMSyncEventListener != null)
                                callPhotonIMSyncListener(SYNC_END);
                            break;
                        default:
                            // Any other sync event sends a probe packet, so the connection is
                            // checked with a ping and a 3 s timeout.
                            sendProbePacket();
                    }

                }

            }
        });


    }

    /**
     * Ignores a null callback and does nothing before init. The assignment is queued to the
     * processing thread like the other listeners.
     */
    public final void setPhotonIMReSendCallback(final PhotonIMReSendCallback reSendCallback) {
        if (handler != null && reSendCallback != null) {
            Message message = Message.obtain();
            message.what = SET_IM_RESEND_CALLBACK;
            message.obj = reSendCallback;
            handler.sendMessage(message);
        }
    }

    /**
     * Stored directly on the caller's thread, not queued through the handler.
     */
    public final void setPhotonIMForbiddenAutoResend(PhotonIMForbiddenAutoResend forbiddenAutoResend) {
        this.photonIMForbiddenAutoResend = forbiddenAutoResend;
    }

    /**
     * inLogin runs on the processing thread, so the connect and credential updates are ordered
     * with the auth and timer work there.
     */
    public final void login(final String userId, final String authToken, final Map<String, String> authExtraData) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PhotonIMClient.this.inLogin(userId, authToken, authExtraData);
            }
        });
    }

    /**
     * forbiddenAutoConnect is set at once on the caller's thread, so any DISCONNECTED arriving
     * before the queued cleanup runs schedules no retry. The database is closed right away;
     * session state, timers, listeners and core receivers are cleared later on the processing
     * thread.
     */
    public final void logout() {
        forbiddenAutoConnect = true;
        detachUserId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                isOnceAuth = false;
                isNetAvailable = true;
                pausedNetAvailable = false;
                ImSession.clearTasks();
                // disconnect() posts another runnable, so the core Disconnect runs after the rest
                // of this cleanup.
                PhotonIMClient.this.disconnect();
                stopPingPacket();
                // Clears the state, sync and message listeners. The resend callback and the delete
                // receiver stay set.
                removeAllCallback();
                resetAutoRetryLevel();
                stopHandlerCallbacksAndMessages();
                // Removes every packet receiver from the core, so setPhotonIMMessageReceiver must
                // be called again after the next login before messages are delivered.
                IMClientCross.CppProxy.GetInstance().RemoveAllPacketReceiver();
                TraceReporter.getInstance().traceApi(authUserId,"start_logout",currentAddress.host,currentAddress.port);
            }
        });

    }

    /**
     * Finds the peer of a conversation from currentUserId, which attachUserId sets. For MSG,
     * RECALLMSG and MSGREAD it takes the side other than the current user: fr "a", to "b", current
     * "b" gives "a". For GMSG and RECALLGMSG it takes the to field. Returns "" when neither side
     * matches or the frame is some other kind.
     */
    public final String getChatWith(Frame2 frame2) {
        String chatWith = "";
        if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.MSG) {
            String from = frame2.getMsg().fr_;
            String to = frame2.getMsg().to_;
            if (TextUtils.equals(from, currentUserId) == true) {
                chatWith = to;
            } else if (TextUtils.equals(to, currentUserId) == true) {
                chatWith = from;
            }
        }else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.GMSG) {
            String to = frame2.getGmsg().to_;
            chatWith = to;
        }else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.RECALLMSG) {
            String from = frame2.getRecallMsg().fr_;
            String to = frame2.getRecallMsg().to_;
            if (TextUtils.equals(from, currentUserId) == true) {
                chatWith = to;
            } else if (TextUtils.equals(to, currentUserId) == true) {
                chatWith = from;
            }
        }else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.RECALLGMSG) {
            String to = frame2.getRecallGmsg().to_;
            chatWith = to;
        }else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.MSGREAD) {
            String from = frame2.getMsgRead().fr_;
            String to = frame2.getMsgRead().to_;
            if (TextUtils.equals(from, currentUserId) == true) {
                chatWith = to;
            } else if (TextUtils.equals(to, currentUserId) == true) {
                chatWith = from;
            }
        }
        return chatWith;
    }

    /**
     * 接受消息回调
     */

    public final void setPhotonIMMessageReceiver(final PhotonIMMessageReceiver messageReceiver) {

        // A null receiver is not queued, but the core receiver below is registered on every call,
        // even before a receiver is set.
        if (handler != null && messageReceiver != null) {

            Message message = Message.obtain();
            message.what = SET_IM_MESSAGE_RECEIVER;
            message.obj = messageReceiver;
            handler.sendMessage(message);

        }

        // Handles each packet the core delivers for the registered cases. It parses the bytes into
        // a Frame2 and converts it with buildMessageByPBPacket, which also carries out control
        // frames. It drops duplicates by id and passes the message to photonIMMessageReceiver on
        // the receive thread.
        PacketReceiverCross receiverPacket = new PacketReceiverCross() {
            @Override
            public void method(byte[] packet, long size) {
                try {
                    final Frame2 frame = Frame2.parseFrom(packet);
                    if (frame == null) {
                        return;
                    }
                    // Conversion runs before the skip check below, because handling of disconnect,
                    // configuration and delete frames is done inside buildMessageByPBPacket.
                    final PhotonIMMessage message = buildMessageByPBPacket(frame);
                    // 如果收到断链不需要回调接收消息的 listener
                    if (Frame2.DataCase.DISCONNECT == Frame2.DataCase.forNumber(frame.dataCase_)
                            || Frame2.DataCase.IMTRACECONFIG == Frame2.DataCase.forNumber(frame.dataCase_)
                            || Frame2.DataCase.IMSTATLOGCONFIG == Frame2.DataCase.forNumber(frame.dataCase_)) {
                    } else if(message!=null) {
                        // An id seen recently is dropped without a callback. The head of the queue
                        // is polled and the id appended again, so the queue size does not grow.
                        if (cacheMessageQueue.contains(message.id)) {
                            PimLog.info("PIM_INFO","cacheMessageQueue contains msgId");
                            cacheMessageQueue.poll();
                            cacheMessageQueue.offer(message.id);
                            return;
                        }
                        // Evicts the oldest id once 100 are held, so the queue stays at 100
                        // entries or fewer.
                        if (!cacheMessageQueue.isEmpty() && cacheMessageQueue.size() == 100) {
                            cacheMessageQueue.poll();
                            PimLog.info("PIM_INFO","cacheMessageQueue remove the head of queue");
                        }
                        // Messages with an empty id are never recorded, so they are never treated
                        // as duplicates.
                        if (!TextUtils.isEmpty(message.id)) {
                            PimLog.info("PIM_INFO","cacheMessageQueue add the tail of queue");
                            cacheMessageQueue.offer(message.id);
                        }

                        // The callback runs on the receive thread, and its exceptions are caught
                        // so one failing call does not end that thread's looper. frame.lt_ and
                        // frame.lv_ are passed as the interface's packetSize and bodySize.
                        if (photonIMMessageReceiver != null && recvHandler != null) {
                            recvHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        TraceReporter.getInstance().traceApi(message.id,"callback_biz",currentAddress.host,currentAddress.port);
                                        photonIMMessageReceiver.onReceiveMessage(message, frame.lt_, frame.lv_);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

            }
        };

            // The same receiver handles every listed frame case. Frames of any other case never
            // reach this code.
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.MSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.GMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.MSGREAD.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.RECALLMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.RECALLGMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.CUSTOMMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.DISCONNECT.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.IMTRACECONFIG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.DELMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.DELGMSG.value, receiverPacket);
            IMClientCross.CppProxy.GetInstance().RegisterPacketReceiver(Frame2.DataCase.IMSTATLOGCONFIG.value, receiverPacket);

    }

    /**
     * A null receiver is ignored, and nothing happens before init. Delete frames are passed to
     * this receiver from buildMessageByPBPacket.
     */
    public final void setPhotonIMDelMessageReceiver(final PhotonIMDelMessageReceiver delMessageReceiver) {
        if(handler != null && delMessageReceiver != null){
            Message message = Message.obtain();
            message.what = SET_IM_DEL_MESSAGE_RECEIVER;
            message.obj = delMessageReceiver;
            handler.sendMessage(message);
        }

    }

    /**
     * Validates the message, gives it an id if missing, computes chatWith, persists it when a
     * database mode is set and builds a Frame2. The send is queued on the send thread. Local
     * failures call sendCallback synchronously on the caller's thread: -100 null message, -101
     * missing from/to, -102 not initialised, -103 chatType other than 1 or 2.
     */
    public final void sendMessage(final PhotonIMMessage msg,final PhotonIMSendCallback sendCallback) {
        if (msg == null) {
            if (sendCallback != null) {
                sendCallback.onSent(-100, "send Msg is Null", System.currentTimeMillis());
            }
            return;
        }
        if (TextUtils.isEmpty(msg.from) || TextUtils.isEmpty(msg.to)) {
            if (sendCallback != null) {
                sendCallback.onSent(-101, "Send Msg Param is Null", 0);
            }
            return;
        }

        if(sendHandler == null){
            if (sendCallback != null) {
                sendCallback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }
        // The generated id is written into the caller's message, so the caller can match the later
        // callback to this message.
        if(TextUtils.isEmpty(msg.id)){
            msg.id = UUID.randomUUID().toString();
        }
        String chatWith = "";

        // For single chats the peer is whichever side is not the logged-in user. With authUserId
        // "u1", from "u1" and to "u2", chatWith is "u2"; an incoming-style message from "u2" also
        // gives "u2".
        if (msg.chatType == 1) {
            chatWith = TextUtils.equals(authUserId, msg.from) == false ? msg.from : msg.to;
            msg.chatWith = chatWith;
        } else if (msg.chatType == 2) {
            chatWith = msg.to;
            msg.chatWith = chatWith;
        }

        // Each flag is added as "0" only when its feature is turned off; when it is on, the key is
        // left out.
        Map<String, String> interMap = new HashMap<String, String>();
        if (msg.getSaveMessageOnServerValue() == false) {
            interMap.put("history", "0");
        }
        if (msg.getSendPushValue() == false) {
            interMap.put("push", "0");
        }
        // The message is persisted before sending whenever dbMode is not 0. The send callback
        // later calls deleteSendingMessage for the same id.
        if (dbMode != 0) {
            PhotonIMDatabase.getInstance().saveOrUpdateMessage(msg);
        }

        Frame2 messagePB = null ;
        if ( msg.chatType == 1) {
            ImMessage.Builder builder = ImMessage.newBuilder();
            builder.setId(msg.id);
            builder.setTime(msg.time);
            builder.setFr(msg.from);
            builder.setTo(msg.to);
            // putAllExtra needs a non-null map, so a missing extra becomes an empty map.
            builder.putAllExtra(msg.extra == null ? new HashMap<String, String>() : msg.extra);
            builder.putAllInterExtra(interMap);

            if(msg.body != null){
                // messageType 1-7 selects the body field. Each getXxxMsgData casts msg.body to one
                // subclass, so a body whose class does not match messageType throws
                // ClassCastException. Other types send no body.
                switch (msg.messageType){
                    case 1:
                        builder.setRaw(getRawMsgData(msg.body));
                        break;
                    case 2:
                        builder.setText(getTextMsgData(msg.body));
                        break;
                    case 3:
                        builder.setImage(getImageMsgData(msg.body));
                        break;
                    case 4:
                        builder.setAudio(getAudioMsgData(msg.body));
                        break;
                    case 5:
                        builder.setVideo(getVideoMsgData(msg.body));
                        break;
                    case 6:
                        builder.setFile(getFileMsgData(msg.body));
                        break;
                    case 7:
                        builder.setLocation(getLocationMsgData(msg.body));
                        break;
                    default:
                        break;
                }
            }

            messagePB = Frame2.newBuilder().setMsg(builder.build()).build();
        }else if (msg.chatType == 2){
            // Group messages also carry the @ type and the optional list of mentioned users.
            ChatMessage.Builder builder = ChatMessage.newBuilder();
            builder.setId(msg.id);
            builder.setTime(msg.time);
            builder.setFr(msg.from);
            builder.setTo(msg.to);
            builder.putAllExtra(msg.extra == null ? new HashMap<String, String>() : msg.extra);
            builder.putAllInterExtra(interMap);
            builder.setAtType(getAtType(msg.atType));
            if(msg.msgAtList != null){
                builder.addAllAtList(msg.msgAtList);
            }
            if(msg.body != null){
                switch (msg.messageType){
                    case 1:
                        builder.setRawData(getRawMsgData(msg.body));
                        break;
                    case 2:
                        builder.setTextData(getTextMsgData(msg.body));
                        break;
                    case 3:
                        builder.setImageData(getImageMsgData(msg.body));
                        break;
                    case 4:
                        builder.setAudioData(getAudioMsgData(msg.body));
                        break;
                    case 5:
                        builder.setVideoData(getVideoMsgData(msg.body));
                        break;
                    case 6:
                        builder.setFileData(getFileMsgData(msg.body));
                        break;
                    case 7:
                        builder.setLocationData(getLocationMsgData(msg.body));
                        break;
                    default:
                        break;
                }
            }
            messagePB = Frame2.newBuilder().setGmsg(builder.build()).build();
        }

        if(messagePB == null){
            if (sendCallback != null) {
                sendCallback.onSent(-103, "PB Build Failed", 0);
            }
            return;
        }
        // Serialised on the caller's thread, so later changes to msg do not change what is sent.
        final byte[] bytes = messagePB.toByteArray();

        final String msgId = msg.id;
        // On the send thread the bytes are stored as a PendingMessage in ImSession tasks, keyed by
        // id, so authSuccessReSendMessage can resend them after a reconnect. The core then sends
        // the packet and reports the result through the callback.
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                final PendingMessage pendingMessage = new PendingMessage();
                pendingMessage.chatType = msg.chatType;
                pendingMessage.chatWith = msg.chatWith;
                pendingMessage.msgId = msgId;
                pendingMessage.bytes = bytes;
                pendingMessage.length = bytes.length;
                // An id that is already pending keeps its existing task entry.
                if(!ImSession.getTasks().containsKey(msgId)){
                    ImSession.getTasks().put(msgId, pendingMessage);
                }
                PimLog.info("PIM_INFO","SendPacketCallBackBegin MsgId :" + msgId);
                TraceReporter.getInstance().traceApi(msgId,"sdk_sent",currentAddress.host,currentAddress.port);
                // When the core answers, the task and the database sending entry are removed
                // before any callback runs, so a later resend will not send this message again.
                IMClientCross.CppProxy.GetInstance().SendPacketCallBack(bytes, bytes.length, msgId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long msgtime, final long serverMsgId) {
                        TraceReporter.getInstance().traceError(msgId, "sdk_received", ec, em);
                        PimLog.info("PIM_INFO","SendPacketCallBack MsgId :" + msgId + "ec =" + ec + "em=" + em);
                        ImSession.removeTaskByKey(msgId);
                        PhotonIMDatabase.getInstance().deleteSendingMessage(msgId);
                        if (handler == null) {
                            return;
                        }
                        if (sendCallback != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    sendCallback.onSent(ec,em,msgtime);
                                }
                            });
                        }

                        // The global resend callback is used only when the caller gave no
                        // callback. It runs on the processing thread with the local time, not the
                        // time the core returned.
                        if (sendCallback == null && photonIMReSendCallback != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(photonIMReSendCallback != null) {
                                        photonIMReSendCallback.onSent(ec, em, System.currentTimeMillis(), pendingMessage.chatType, pendingMessage.chatWith, pendingMessage.msgId);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends a recall for a message. messageType 1 builds a ChatNotice in recallMsg; messageType 2
     * builds a ChatMessage2 in recallGmsg, which also carries the original createTime. The request
     * id is a new UUID, and results go to sendCallback on the send thread with the local time.
     * Local failures: -200 missing ids, -201 not initialised, -203 any other messageType.
     */
    public final void recallMessage(final int messageType, final String fromUserID, final String toUserID, final String messageID, long createTime, final PhotonIMSendCallback sendCallback) {
        if (TextUtils.isEmpty(fromUserID) || TextUtils.isEmpty(toUserID) || TextUtils.isEmpty(messageID)) {
            if (sendCallback != null) {
                sendCallback.onSent(-200, "Recall Msg Parameter is Null", 0);
            }
            return;
        }
        if(sendHandler == null){
            if (sendCallback != null) {
                sendCallback.onSent(-201, "IM SDK No init Succ", 0);
            }
            return;
        }

        final String reqid = UUID.randomUUID().toString();
        Frame2 packet = null;
        if(messageType == 1){
            ChatNotice.Builder builder = ChatNotice.newBuilder();
            builder.setId(reqid);
            builder.setTime(System.currentTimeMillis());
            builder.setFr(fromUserID);
            builder.setTo(toUserID);
            builder.setMsgId(messageID);
            packet = Frame2.newBuilder().setRecallMsg(builder.build()).build();
        }else if(messageType == 2){
            ChatMessage2.Builder builder = ChatMessage2.newBuilder();
            builder.setId(reqid);
            builder.setTime(System.currentTimeMillis());
            builder.setFr(fromUserID);
            builder.setTo(toUserID);
            builder.setMsgId(messageID);
            builder.setOriginMsgTime(createTime);
            packet = Frame2.newBuilder().setRecallGmsg(builder.build()).build();
        }
        if(packet == null){
            if (sendCallback != null) {
                sendCallback.onSent(-203, "PB Build Failed", 0);
            }
            return;
        }

        // Unlike sendMessage, no ImSession task is created, so a recall that has not been answered
        // is not resent after the next auth.
        final byte[] bytes = packet.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.CppProxy.GetInstance().SendPacketCallBack(bytes,bytes.length,reqid,new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, long msgtime, long serverMsgID) {
                        // The result is posted back onto the send thread, so callbacks for recall,
                        // read receipts and deletes all run there.
                        if(sendHandler != null){
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(sendCallback != null){
                                        sendCallback.onSent(ec, em,System.currentTimeMillis());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a read receipt covering msgIds in one MessageAck frame with a new UUID as request id.
     * The callback receives the time from the core and runs on the send thread. An empty or null
     * list fails locally with -300, and -301 means not initialised.
     */
    public final void sendReadMessage(final String from, final String to, List<String> msgIds, final PhotonIMSendCallback callback) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || msgIds == null || msgIds.size() <= 0) {
            if (callback != null) {
                callback.onSent(-300, "send Read Msg Parameter is Null or MsgIds.size()<=0", 0);
            }
            return;
        }
        if(sendHandler == null){
            if (callback != null) {
                callback.onSent(-301, "IM SDK No init Succ", 0);
            }
            return;
        }
        final String reqid = UUID.randomUUID().toString();

        MessageAck.Builder builder = MessageAck.newBuilder().setId(reqid).setFr(from).setTo(to);
        builder.addAllMsgIds(msgIds);
        MessageAck msgAck = builder.build();
        Frame2 packet = Frame2.newBuilder().setMsgRead(msgAck).build();
        if(packet == null){
            if (callback != null) {
                callback.onSent(-303, "PB Build Failed", 0);
            }
            return;
        }
        final byte[] bytes = packet.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.CppProxy.GetInstance().SendPacketCallBack(bytes, bytes.length, reqid,new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long time, long serverMsgID) {
                        if(sendHandler != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSent(ec,em,time);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server to delete messages. delType 1 sends an AckMsg for a single chat, from
     * authUserId to aim; delType 2 sends a MsgAckRequest whose group id is aim. Local failures:
     * -400 bad arguments or aim equal to the user's own id, -401 not initialised, -402 not
     * authenticated, -403 any other delType.
     */
    public final void sendDeleteMessage(final int delType, final String aim, final List<String> msgIds, final PhotonIMSendCallback callback) {
        if(TextUtils.isEmpty(aim) || msgIds == null || msgIds.size()<=0 || TextUtils.equals(aim,authUserId)){
            if (callback != null) {
                callback.onSent(-400, "send Del Msg Parameter is Null or MsgIds.size()<=0", System.currentTimeMillis());
            }
            return;
        }
        if(sendHandler == null){
            if (callback != null) {
                callback.onSent(-401, "IM SDK No init Succ", 0);
            }
            return;
        }
        if(!isAuthSuccess){
            if (callback != null) {
                callback.onSent(-402, "Auth Not Succ", 0);
            }
            return;
        }
        final String msgId = UUID.randomUUID().toString();
        Frame2 frame2 = null;
        if(delType == 1) {
            AckMsg ackMsg = AckMsg.newBuilder()
                    .setId(msgId)
                    .setTime(System.currentTimeMillis())
                    .setFr(authUserId)
                    .setTo(aim)
                    .addAllMsgIds(msgIds)
                    .build();
            frame2 = Frame2.newBuilder()
                    .setDelMsg(ackMsg)
                    .build();
        }else if(delType == 2){
            MsgAckRequest msgAckRequest = MsgAckRequest.newBuilder()
                    .setId(msgId)
                    .setTime(System.currentTimeMillis())
                    .setGroupId(aim)
                    .addAllMsgIds(msgIds)
                    .build();
            frame2 = Frame2.newBuilder()
                    .setDelGmsg(msgAckRequest)
                    .build();
        }
        if(frame2 == null){
            if (callback != null) {
                callback.onSent(-403, "PB Build Failed", 0);
            }
            return;
        }
        final byte[] bytes = frame2.toByteArray();

        // 5s 发送超时
        final boolean[] finished = new boolean[1];
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                sendHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finished[0]) {
                            return;
                        }
                        finished[0] = true;
                        if (callback != null) {
                            callback.onSent(-404, "del Msg Timeout", System.currentTimeMillis());
                        }
                    }
                });
            }
        };
        // The timeout is queued before the send, so it is counted from before the packet is handed
        // to the core.
        sendHandler.postDelayed(timeoutTask,1000*5);
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.CppProxy.GetInstance().SendPacketCallBack(bytes, bytes.length, msgId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long msgtime, long serverMsgId) {
                        sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finished[0]) {
                                    return;
                                }
                                finished[0] = true;
                                if (callback != null) {
                                    callback.onSent(ec,em,msgtime);
                                }
                                // The reply won the race, so the pending timeout is removed. Even
                                // if the timeout fired first, finished[0] would make it return
                                // without a callback.
                                sendHandler.removeCallbacks(timeoutTask);
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Sends the current badge count with SendPacket, which takes no callback, so nothing reports
     * success or failure. Before init the call does nothing.
     */
    public final void sendCurrentBadge(int badge) {
        if(sendHandler == null){
            return;
        }
        BadgeInfo.BadgeInfoBuilder builder =  BadgeInfo.startBuilder().setCurrentBadge(badge);
        Frame2 frame2 = Frame2.newBuilder().setBadge(builder.build()).build();
        if(frame2==null){
            return;
        }
        final byte[] bytes = frame2.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.CppProxy.GetInstance().SendPacket(bytes, bytes.length);
            }
        });
    }

    /**
     * The core receives a new HashMap copy of the given packet map.
     */
    public final void consumePacket(Map<String, Long> packets) {
        IMClientCross.CppProxy.GetInstance().ConsumePacket(new HashMap<String, Long>(packets));

    }

    public final void consumePacket(String packetKey, long length) {
        IMClientCross.CppProxy.GetInstance().ConsumePacketLV(packetKey, length);
    }

    /**
     * The first ping goes out 50 s after auth succeeds; after that, SEND_PINGPACKET schedules each
     * next one.
     */
    private final void startPingPacket() {
        if (processThread == null && handler == null) {
            PimLog.error("PIM_CONN", "processThread && handler is null ");
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(SEND_PINGPACKET, 50 * 1000);
        }
    }

    /**
     * Removes both the next ping and the pending pong check and resets the timeout count, so a
     * later startPingPacket begins a fresh cycle.
     */
    private final void stopPingPacket() {
        if (processThread == null) {
            return;
        }
        if (handler != null) {
            handler.removeMessages(SEND_PINGPACKET);
            handler.removeMessages(CHECK_PONGPACKET);
            pongTimeOutRetryCount = 0;
        }
    }

    private void removeAllCallback() {
        photonIMStateListener = null;
        photonIMSyncEventListener = null;
        photonIMMessageReceiver = null;
    }

    /**
     * Returns the schedule to level 0 with every counter at zero, so the next retry waits 1 s.
     * Auth success, auth timeout, network recovery, the foreground path, logout and DISCONNECT
     * frames all call it.
     */
    private void resetAutoRetryLevel() {
        connectRetryCount = 0;
        currentRetryLevel = 0;
        RetryLevelStep[] autoRetryLevelStep = this.autoRetryLevelStep;
        for (int i = 0, size = autoRetryLevelStep.length; i < size; i++) {
            autoRetryLevelStep[i].attemptCount = 0;
        }
    }

    /**
     * The network counts as reachable if the device reports a connection or at most 3 reconnects
     * have been skipped while offline. Example: offline with connectRetryCount 3 gives true; with
     * 4 it gives false and retries pause.
     */
    private boolean isNetAccessible() {
        boolean netAccessible = (isNetAvailable || connectRetryCount <= 3);
        PimLog.info("PIM_CONN",
                String.format("isNetAccessible : %s (%b, %d)", (!isNetAvailable && connectRetryCount > 3) ? "Unavailable" : "Available", isNetAvailable, connectRetryCount));
        return netAccessible;
    }

    /**
     * Runs on the processing thread. It stores the credentials, gives them and dbMode to
     * ImSession, allows auto-connect again and connects right away. Auth follows when the core
     * reports CONNECTED.
     */
    private void inLogin(String userId, String saasToken, Map<String, String> extras) {
        this.authUserId = userId;
        this.authToken = saasToken;
        this.authExtraData = extras;
        ImSession.setSession(this.authUserId,this.authToken,this.dbMode);
        forbiddenAutoConnect = false;
        this.connect();
        TraceReporter.getInstance().init(authToken,appId,authUserId);
        TraceReporter.getInstance().traceApi(authUserId,"start_login",currentAddress.host,currentAddress.port);
    }

    /**
     * Saves an address given as "host:port" with ApAddressManager. Example: "host:9000" saves host
     * with port 9000. A string that does not split into exactly two parts is ignored, and a port
     * that is not a number is logged and nothing is saved.
     */
    private void processAp(String ap) {
        String[] infoString = ap.split(":");
        if(infoString.length==2){
            String host = infoString[0];
            int port = 8001;
            try{
                port = Integer.parseInt(infoString[1]);
                ApAddress addr = new ApAddress(host, port);

                ApAddressManager.getAddressManager().saveAddress(addr);

            }catch (Exception exception){
                PimLog.logException("PIM_INFO",exception);
            }
        }
    }

    /**
     * Queues a connect to an explicit host and port on the processing thread. It does not change
     * currentAddress.
     */
    private void connect(String host, final int port) {
        final String finalHost = host;
        handler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.CppProxy.GetInstance().Connect(finalHost, port, 8);
            }
        });
    }
    /**
     * Connects synchronously on the calling thread and first refreshes currentAddress from
     * ApAddressManager, so traces and onAddressSuccess/onAddressFailed refer to the address
     * actually tried.
     */
    private void connect() {
        currentAddress = ApAddressManager.getAddressManager().getAddress();
        IMClientCross.CppProxy.GetInstance().Connect(currentAddress.host, currentAddress.port, 8);
    }
    /**
     * Always queued to the processing thread, so callers on core, network or send threads leave
     * the auth flag, ping timers and core Disconnect to that thread.
     */
    private void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                stopPingPacket();
                IMClientCross.CppProxy.GetInstance().Disconnect();
            }
        });
    }

    /**
     * Sends one ping now and checks 3 s later. pongListener removes the check if a pong arrives in
     * time; otherwise CHECK_PROBE_PACKET may disconnect.
     */
    private void sendProbePacket() {
        if(handler != null){
            PimLog.info("PIM_INFO", "Send ProbePacket");
            isSendProbePacket = true;
            handler.sendEmptyMessage(SEND_PROBE_PACKET);
            handler.sendEmptyMessageDelayed(CHECK_PROBE_PACKET, 3000);
        }
    }

    /**
     * Cancels any queued reconnect and auth timeout, then turns off trace reporting and stat
     * reporting.
     */
    private void stopHandlerCallbacksAndMessages(){
        if(handler != null) {
            handler.removeCallbacks(connectRunable);
            handler.removeMessages(CHECK_AUTHPACKET);
            TraceReporter.getInstance();
            PhotonImPrefs.setTraceReportEnabled(false);
            ImReporter.getInstance();
            ImReporter.getInstance().reportActive = false;
        }
    }

    /**
     * Returns without sending when the app id, token, user id or device id is empty. In that case
     * no auth timeout is scheduled, and the connection stays up without auth. Otherwise it builds
     * an AuthRequest with the device model and OS, the login extras and the group switch, and
     * sends it with a 5 s timeout.
     */
    private void auth() {
        if(android.text.TextUtils.isEmpty(appId)||android.text.TextUtils.isEmpty(authToken)||android.text.TextUtils.isEmpty(authUserId)||android.text.TextUtils.isEmpty(core.framework.util.DeviceIdProvider.getDeviceId())){
            PimLog.info("PIM_CONN","Param is Null ");
            return;
        }
            AuthRequest.AuthRequestBuilder builder = AuthRequest.startBuilder().setAppId(appId)
                    .setToken(authToken)
                    .setUserId(authUserId)
                    .setDeviceId(core.framework.util.DeviceIdProvider.getDeviceId())
                    .setClientType("android@" + DeviceInfo.getModel() + " " + DeviceInfo.getOsVersion())
                    .setVersion();
            if (authExtraData != null && authExtraData.size() > 0 ) {
                builder.putAllExtra(authExtraData);
            }
            if (isOpenSupportGroup) {
                builder.putExtra("group_switch", "true");
            }

            final byte[] authPB = Frame2.newBuilder().setAuth(builder.build()).build().toByteArray();
            if (handler != null) {
                // The timeout is scheduled before the core call, so it is already pending even if
                // the callback arrives at once.
                handler.sendEmptyMessageDelayed(CHECK_AUTHPACKET, 5000);
            }
            IMClientCross.CppProxy.GetInstance().Auth(authPB, authPB.length,new AuthCallbackCross() {
                @Override
                public void method(final int ec, final String em, final String ap, final HashMap<String, String> extra, final long takes) {

                        // Any answer ends the 5 s auth timeout, whatever its ec.
                        if (handler != null) {
                            handler.removeMessages(CHECK_AUTHPACKET);
                        }
                        TraceReporter traceReporter = TraceReporter.getInstance();
                        String host = currentAddress.host;
                        int port = currentAddress.port;
                        if (PhotonImPrefs.isTraceReportEnabled()) {
                            IMTraceSpan span = traceReporter.buildSpan(authUserId, "auth_ret");
                            Map<String, Object> annotations = span.getAnnotations();
                            annotations.put("ap", host + ":" + port);
                            annotations.put("ec", ec);
                            annotations.put("em", em);
                            span.setAnnotations(annotations);
                            com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
                        }

                        String isSuccess = (ec == 0) ? "true" : "false";
                        ImReporter.getInstance().reportConnect(isSuccess, takes);

                        // ec 0 means success. 403/404 report AUTH_FAILED, and 409 reports KICK;
                        // both stop auto-reconnect. 410 stores the new address from ap and
                        // disconnects, so the retry connects to whatever address the manager gives
                        // next. 405 only disconnects. Any other ec leaves the connection and flags
                        // unchanged.
                        switch (ec) {
                            case 0:
                                if (TextUtils.isEmpty(ap) == false) {
                                    processAp(ap);
                                }
                                startPingPacket();
                                isAuthSuccess = true;
                                isOnceAuth = true;
                                resetAutoRetryLevel();
                                // Resending runs on the send thread, because it sleeps 100 ms
                                // between messages and would otherwise hold up the processing
                                // thread.
                                if (sendHandler != null) {
                                    sendHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            authSuccessReSendMessage();
                                        }
                                    });
                                }
                                if (photonIMStateListener != null) {
                                    callPhotonIMStateListener(IM_STATE_AUTH_SUCCESS, ec, em);
                                }
                                if (PhotonImPrefs.isTraceReportEnabled()) {
                                    TraceReporter.getInstance().scheduleFlush();
                                }

                                // The stat reporter is started only when the auth reply carries
                                // extra data; its "public_ip" may be null.
                                if (null != extra) {
                                    String public_ip = extra.get("public_ip");
                                    ImReporter.getInstance().init(authToken, appId, authUserId, public_ip);
                                    ImReporter.getInstance().scheduleRealTimeReport();
                                    ImReporter.getInstance().schedulePeriodicReport();
                                }

                                break;
                            case 404:
                            case 403:
                                forbiddenAutoConnect = true;
                                disconnect();
                                if (photonIMStateListener != null) {
                                    callPhotonIMStateListener(IM_STATE_AUTH_FAILED, ec, em);
                                }
                                break;
                            case 409:
                                forbiddenAutoConnect = true;
                                disconnect();
                                if (photonIMStateListener != null) {
                                    callPhotonIMStateListener(IM_STATE_KICK, ec, em);
                                }
                                break;
                            case 410:
                                if (TextUtils.isEmpty(ap) == false) {
                                    processAp(ap);
                                }
                                disconnect();
                                break;
                            case 405:
                                disconnect();
                                break;
                        }
                }
            });
    }

    /**
     * Resends every pending message after auth. When the in-memory tasks are empty, they are first
     * filled from the database's sending messages. Each message goes to the core in turn, 100 ms
     * apart, and the loop stops as soon as auth is lost. Example: three pending messages take
     * about 300 ms on the send thread.
     */
    private void authSuccessReSendMessage() {
        if(ImSession.getTasks().isEmpty()) {
            ArrayList<PendingMessage> messageList = PhotonIMDatabase.getInstance().findSendingMessages();

            PimLog.info("PIM_INFO","Load Resend Msg From DB");

            for (PendingMessage msg: messageList) {
                ImSession.getTasks().put(msg.msgId, msg);
            }
        }
        if(!ImSession.getTasks().isEmpty()){
            TraceReporter traceReporter = TraceReporter.getInstance();
            String userId = authUserId;
            int size = ImSession.getTasks().size();
            boolean authSuccess = isAuthSuccess;
            if (PhotonImPrefs.isTraceReportEnabled()) {
                IMTraceSpan span = traceReporter.buildSpan(userId, "resend_msg");
                Map<String, Object> annotations = span.getAnnotations();
                annotations.put("auth_state", authSuccess);
                annotations.put("msg_size", size);
                span.setAnnotations(annotations);
                com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
            }
        }
        // Iterates over a clone, because the send callbacks remove entries from the live task map
        // while the loop runs. ImSession.getTasks() must therefore return a HashMap.
        Iterator it = ((HashMap) ImSession.getTasks().clone()).entrySet().iterator();
        while (it.hasNext() && isAuthSuccess) {
            Map.Entry entry = (Map.Entry) it.next();
            final PendingMessage pending = (PendingMessage)entry.getValue();
            TraceReporter.getInstance().traceAuthResend(pending.msgId,"send_msg","msg",isAuthSuccess,true);
                IMClientCross.CppProxy.GetInstance().SendPacketCallBack(pending.bytes, pending.length, pending.msgId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long timestamp, long serverMsgID) {
                    TraceReporter.getInstance().traceError(pending.msgId,"msg_ret",ec,em);
                    ImSession.removeTaskByKey(pending.msgId);
                    PhotonIMDatabase.getInstance().deleteSendingMessage(pending.msgId);
                    if (PhotonIMClient.this.sendHandler == null) {
                        return;
                    }
                    // A message that has its own callback is answered there; otherwise the global
                    // resend callback gets the chat type, peer and id. Both run on the send
                    // thread.
                    if (pending.callback != null) {
                        sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                PimLog.info("PIM_INFO","SendPacketCallBack Memery Msg");
                                pending.callback.onSent(ec,em,timestamp);
                            }
                        });
                    }
                    if (pending.callback == null && PhotonIMClient.this.photonIMReSendCallback != null) {
                        PhotonIMClient.this.sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(photonIMReSendCallback != null) {
                                    PimLog.info("PIM_INFO","SendPacketCallBack DB Msg");
                                    photonIMReSendCallback.onSent(ec, em, System.currentTimeMillis(), pending.chatType, pending.chatWith, pending.msgId);
                                }
                            }
                        });
                    }
                    }
                });
            // Removes the entry from the clone only. The live task is removed when the core
            // answers.
            it.remove();
            try {
                // The sleep blocks the send thread, so sends queued meanwhile wait until the loop
                // ends.
                Thread.sleep(100);// 每条消息重试时间间隔
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the per-user database on the caller's thread; logout calls this before its queued
     * cleanup.
     */
    public final void detachUserId() {
        IMDatabaseCross.CppProxy.GetInstance().Close();
    }

    /**
     * Switches the local database to userId: the current one is closed, the core gets the new user
     * id, and <filesDir>/cosmos/imdb_<userId>.db is opened, so user "u1" uses imdb_u1.db.
     * currentUserId, which getChatWith reads, is set here. context must be set, so init must have
     * run.
     */
    public final void attachUserId(String userId) {
        IMDatabaseCross.CppProxy.GetInstance().Close();
        currentUserId = userId;
        IMClientCross.CppProxy.GetInstance().SetCurrentUserId(currentUserId);
        File imdbPath = new File(context.getFilesDir(), "cosmos");
        if (imdbPath.exists() == false) {
            imdbPath.mkdirs();
        }
        String path = imdbPath.getAbsolutePath() + File.separator + "imdb_" + userId + ".db";
        IMDatabaseCross.CppProxy.GetInstance().Open(path);
        ImReporter.getInstance().reportActive = true;
        ImStatistics.setUser(context,appId,userId);
    }
    /**
     * 自定义数据
     *
     * @return Chunk
     */
    public final Chunk getRawMsgData(PhotonIMBaseBody body) {
        // Copies the custom body into a Chunk. The size sent is the body's own size field, not
        // data.length.
        PhotonIMCustomBody raw = (PhotonIMCustomBody) body;
        return Chunk.newBuilder()
                .setArg1(raw.arg1)
                .setArg2(raw.arg2)
                .setSize(raw.size)
                .setData(com.google.protobuf.ByteString.copyFrom(raw.data))
                .build();
    }

    /**
     * 文本消息
     *
     * @return TextContent
     */
    public final TextContent getTextMsgData(PhotonIMBaseBody body) {
        PhotonIMTextBody text = (PhotonIMTextBody) body;
        // Protobuf setters do not accept null, so a null text is sent as "". That empty string is
        // also written back into the caller's body.
        text.content = text.content == null ? "" : text.content;
        return TextContent.newBuilder().setText(text.content).build();
    }

    /**
     * 音频消息
     *
     * @return AudioContent
     */
    public final AudioContent getAudioMsgData(PhotonIMBaseBody body) {
        PhotonIMAudioBody audio = (PhotonIMAudioBody) body;
        // A null url becomes "" in both the message and the caller's body.
        audio.url = audio.url == null ? "" : audio.url;
        return AudioContent.newBuilder()
                .setUrl(audio.url)
                .setAudioTime(audio.audioTime)
                .build();
    }

    /**
     * 文件消息
     *
     * @return FileInfo
     */
    public final FileInfo getFileMsgData(PhotonIMBaseBody body) {
        // localFile is sent as the file name. Null strings become "" and are written back into the
        // body.
        PhotonIMFileBody file = (PhotonIMFileBody) body;
        file.url = file.url == null ? "" : file.url;
        file.hash = file.hash == null ? "" : file.hash;
        file.localFile = file.localFile == null ? "" : file.localFile;
        return FileInfo.newBuilder()
                .setName(file.localFile)
                .setSize(file.size)
                .setHashAlg(getHashAlg(file.hashAlg))
                .setHash(file.hash)
                .setUrl(file.url)
                .build();
    }

    /**
     * Maps 0 to NONE, 1 to MD5 and 2 to SHA1. Any other value, for example -1 or 7, becomes
     * SHA256.
     */
    public final HashAlgorithm getHashAlg(int hashAlgorithm) {
        HashAlgorithm hashAlg = null;
        if (hashAlgorithm == 0) {
            hashAlg = HashAlgorithm.NONE;
        } else if (hashAlgorithm == 1) {
            hashAlg = HashAlgorithm.MD5;
        } else if (hashAlgorithm == 2) {
            hashAlg = HashAlgorithm.SHA1;
        } else {
            hashAlg = HashAlgorithm.SHA256;
        }
        return hashAlg;
    }


    /**
     * 图片消息
     *
     * @return ImageInfo
     */
    public final ImageInfo getImageMsgData(PhotonIMBaseBody body) {
        PhotonIMImageBody image = (PhotonIMImageBody) body;
        image.url = image.url == null ? "" : image.url;
        image.thumbUrl = image.thumbUrl == null ? "" : image.thumbUrl;
        // whRatio is narrowed to float for the protobuf field.
        return ImageInfo.newBuilder()
                .setUrl(image.url)
                .setThumbUrl(image.thumbUrl)
                .setWhRatio((float) image.whRatio)
                .build();
    }

    /**
     * 位置消息
     *
     * @return LocationContent
     */
    public final LocationContent getLocationMsgData(PhotonIMBaseBody body) {
        PhotonIMLocationBody location = (PhotonIMLocationBody) body;
        location.address = location.address == null ? "" : location.address;
        // Null address strings become "" and are written back into the body.
        location.detailedAddress = location.detailedAddress == null ? "" : location.detailedAddress;
        return LocationContent.newBuilder()
                .setCoordinateSystem(getCoordinateSystem(location.coordinateSystem))
                .setLng(location.lng)
                .setLat(location.lat)
                .setAddress(location.address)
                .setDetailedAddress(location.detailedAddress)
                .build();
    }

    /**
     * Maps 0 to WGS84 and 1 to GCJ02. Any other value becomes BD09.
     */
    public final CoordinateSystem getCoordinateSystem(int type) {
        CoordinateSystem system = null;
        if (type == 0) {
            system = CoordinateSystem.WGS84;
        } else if (type == 1) {
            system = CoordinateSystem.GCJ02;
        } else {
            system = CoordinateSystem.BD09;
        }
        return system;
    }

    /**
     * 视频消息
     *
     * @return VideoContent
     */
    public final VideoContent getVideoMsgData(PhotonIMBaseBody body) {
        PhotonIMVideoBody video = (PhotonIMVideoBody) body;
        // Null url and cover url become "" and are written back into the caller's body.
        video.url = video.url == null ? "" : video.url;
        video.coverUrl = video.coverUrl == null ? "" : video.coverUrl;
        return VideoContent.newBuilder()
                .setUrl(video.url)
                .setVideoTime(video.videoTime)
                .setWhRatio((float) video.whRatio)
                .setCoverUrl(video.coverUrl)
                .build();
    }

    /**
     * 位置消息
     *
     * @return PhotonIMLocationBody
     */
    public final PhotonIMLocationBody buildLocationBody(LocationContent locationData) {
        PhotonIMLocationBody location = new PhotonIMLocationBody();
        // Copies the received fields straight into a new body, the reverse of getLocationMsgData;
        // the int coordinate system is kept as received.
        location.coordinateSystem = locationData.coordinateSystem_;
        location.lng = locationData.lng_;
        location.lat = locationData.lat_;
        location.address = locationData.address_;
        location.detailedAddress = locationData.detailedAddress_;
        return location;
    }

    /**
     * 自定义消息
     *
     * @param rawData
     * @return PhotonIMCustomBody
     */
    public final PhotonIMCustomBody buildCustomBody(Chunk rawData) {
        PhotonIMCustomBody customBody = new PhotonIMCustomBody();
        // Takes size from the Chunk's size field. The CUSTOMMSG path below uses the data length
        // instead.
        customBody.arg1 = rawData.arg1_;
        customBody.arg2 = rawData.arg2_;
        customBody.data = rawData.data_.toByteArray();
        customBody.size = rawData.size_;
        return customBody;
    }

    /**
     * 音频消息
     *
     * @param audioData
     * @return PhotonIMAudioBody
     */
    public final PhotonIMAudioBody buildAudioBody(AudioContent audioData) {
        PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
        audioBody.url = audioData.url_;
        audioBody.audioTime = audioData.audioTime_;
        return audioBody;
    }

    /**
     * 文本消息
     *
     * @param textData
     * @return PhotonIMTextBody
     */
    public final PhotonIMTextBody buildTextBody(TextContent textData) {
        PhotonIMTextBody text = new PhotonIMTextBody();
        text.content = textData.text_;
        return text;
    }

    /**
     * 文件消息
     *
     * @param fileData
     * @return PhotonIMFileBody
     */
    public final PhotonIMFileBody buildFilebody(FileInfo fileData) {
        PhotonIMFileBody file = new PhotonIMFileBody();
        // Reverse of getFileMsgData: the protobuf name goes back into localFile.
        file.localFile = fileData.name_;
        file.size = fileData.size_;
        file.hashAlg = fileData.hashAlg_;
        file.hash = fileData.hash_;
        file.url = fileData.url_;
        return file;
    }

    /**
     * 图片消息
     *
     * @param imageData
     * @return PhotonIMImageBody
     */
    public final PhotonIMImageBody buildImageBody(ImageInfo imageData) {
        PhotonIMImageBody image = new PhotonIMImageBody();
        image.url = imageData.url_;
        image.thumbUrl = imageData.thumbUrl_;
        image.whRatio = imageData.whRatio_;
        return image;
    }

    /**
     * 视频消息
     *
     * @param videoData
     * @return PhotonIMVideoBody
     */
    public final PhotonIMVideoBody buildVideoBody(VideoContent videoData) {
        PhotonIMVideoBody video = new PhotonIMVideoBody();
        video.url = videoData.url_;
        video.videoTime = videoData.videoTime_;
        video.whRatio = videoData.whRatio_;
        video.coverUrl = videoData.coverUrl_;
        return video;
    }


    /**
     * 0 maps to AtTypeDefault and 1 to AtTypeNotAll; any other value becomes AtTypeAll.
     */
    public final ChatMessage.AtType getAtType(int type) {
        if (type == 0) {
            return ChatMessage.AtType.AtTypeDefault;
        } else if (type == 1) {
            return ChatMessage.AtType.AtTypeNotAll;
        } else {
            return ChatMessage.AtType.AtTypeAll;
        }
    }

    /**
     * 根据frame生成对应的message
     */
    public final PhotonIMMessage buildMessageByPBPacket(Frame2 frame2) {
        // Turns a received frame into a PhotonIMMessage and carries out control frames along the
        // way. Delete frames go straight to the delete receiver, DISCONNECT drops the connection,
        // and config frames update reporting. It returns null only for a stat-log config with
        // reporting turned off; every other case returns a message, with default fields when the
        // branch sets none.
        PhotonIMMessage message = new PhotonIMMessage();
        if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.MSG) {
            ImMessage data = frame2.getMsg();
            message.id = data.id_;
            message.chatWith = getChatWith(frame2);
            message.from = data.fr_;
            message.to = data.to_;
            message.time = data.time_;
            message.messageType = ImMessage.DataCase.forNumber(data.dataCase_).number;
            message.chatType = 1;
            message.status = 0;
            // The extras are an unmodifiable view of the received map, so receivers cannot change
            // them.
            message.extra = Collections.unmodifiableMap(data.extra_);

            Map<String, String> interMap = Collections.unmodifiableMap(data.interExtra_);
            // The message is marked remainHistory only when the internal extra "remain_history" is
            // exactly "1".
            if (interMap != null && interMap.get("remain_history") != null && interMap.get("remain_history").equals("1")) {
                message.remainHistory = true;
            }
            ImMessage.DataCase dataCase = ImMessage.DataCase.forNumber(data.dataCase_);
            // Each body case casts data_ only when dataCase_ matches and otherwise uses the
            // default instance, so a mismatched case cannot throw ClassCastException.
            if(ImMessage.DataCase.RAW == dataCase){
                message.body = buildCustomBody(data.dataCase_ == 1 ? (Chunk) data.data_ : Chunk.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.TEXT == dataCase){
                message.body = buildTextBody(data.dataCase_ == 2 ? (TextContent) data.data_ : TextContent.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.IMAGE == dataCase){
                message.body = buildImageBody(data.dataCase_ == 3 ? (ImageInfo) data.data_ : ImageInfo.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.AUDIO == dataCase){
                message.body = buildAudioBody(data.dataCase_ == 4 ? (AudioContent) data.data_ : AudioContent.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.VIDEO == dataCase){
                message.body = buildVideoBody(data.dataCase_ == 5 ? (VideoContent) data.data_ : VideoContent.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.LOCATION == dataCase){
                message.body = buildLocationBody(data.dataCase_ == 7 ? (LocationContent) data.data_ : LocationContent.DEFAULT_INSTANCE);
            }
            if(ImMessage.DataCase.FILE == dataCase){
                message.body = buildFilebody(data.dataCase_ == 6 ? (FileInfo) data.data_ : FileInfo.DEFAULT_INSTANCE);
            }
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","msg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.GMSG) {
            ChatMessage data = frame2.getGmsg();
            message.id = data.id_;
            message.chatWith = getChatWith(frame2);
            message.from = data.fr_;
            message.to = data.to_;
            message.time = data.time_;
            message.messageType = ChatMessage.DataCase.forNumber(data.dataCase_).value;
            message.chatType = 2;
            message.status = 0;
            message.extra = Collections.unmodifiableMap(data.extra_);
            // Group messages also carry the @ type and the list of mentioned users as received.
            message.atType = data.atType_;
            message.msgAtList = data.atList_;

            Map<String, String> interMap = Collections.unmodifiableMap(data.interExtra_);
            if (interMap != null && interMap.get("remain_history") != null && interMap.get("remain_history").equals("1")) {
                message.remainHistory = true;
            }
            ChatMessage.DataCase dataCase = ChatMessage.DataCase.forNumber(data.dataCase_);
            if(ChatMessage.DataCase.RAW == dataCase){
                message.body = buildCustomBody(data.dataCase_ == 1 ? (Chunk) data.data_ : Chunk.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.TEXT == dataCase){
                message.body = buildTextBody(data.dataCase_ == 2 ? (TextContent) data.data_ : TextContent.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.IMAGE == dataCase){
                message.body = buildImageBody(data.dataCase_ == 3 ? (ImageInfo) data.data_ : ImageInfo.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.AUDIO == dataCase){
                message.body = buildAudioBody(data.dataCase_ == 4 ? (AudioContent) data.data_ : AudioContent.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.VIDEO == dataCase){
                message.body = buildVideoBody(data.dataCase_ == 5 ? (VideoContent) data.data_ : VideoContent.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.LOCATION == dataCase){
                message.body = buildLocationBody(data.dataCase_ == 7 ? (LocationContent) data.data_ : LocationContent.DEFAULT_INSTANCE);
            }
            if(ChatMessage.DataCase.FILE == dataCase){
                message.body = buildFilebody(data.dataCase_ == 6 ? (FileInfo) data.data_ : FileInfo.DEFAULT_INSTANCE);
            }
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","gmsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.MSGREAD) {
            MessageAck data = frame2.getMsgRead();
            message.id = data.id_;
            message.chatWith = getChatWith(frame2);
            message.from = data.fr_;
            message.to = data.to_;
            message.time = data.time_;
            // Read receipts are marked with status 6 and carry the list of message ids that were
            // read.
            message.status = 6;
            message.msgId = data.msgIds_;
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","msgRead");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.RECALLMSG) {
            ChatNotice data = frame2.getRecallMsg();
            message.id = data.id_;
            message.chatWith = getChatWith(frame2);
            message.from = data.fr_;
            message.to = data.to_;
            message.time = data.time_;
            message.messageType = Frame2.DataCase.forNumber(frame2.dataCase_).value;
            // Recalls are marked with status 1. msgId holds the recalled message's id, and
            // messageType is set to the Frame2 data case value.
            message.status = 1;
            message.chatType = 1;
            message.notic = data.notice_;
            message.msgId.add(data.msgId_);
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","recallMsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.RECALLGMSG) {
            ChatMessage2 data = frame2.getRecallGmsg();
            message.id = data.id_;
            message.chatWith = getChatWith(frame2);
            message.from = data.fr_;
            message.to = data.to_;
            message.time = data.time_;
            message.status = 1;
            message.chatType = 2;
            message.notic = data.notice_;
            message.msgId.add(data.msgId_);
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","recallGMsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.CUSTOMMSG) {
            // Custom frames get chatType 3 and only an id and a custom body, whose size is the
            // data length.
            Envelope data = Envelope.DEFAULT_INSTANCE;
            if (frame2.dataCase_ == 9) {
                data = (Envelope) frame2.data_;
            }
            PhotonIMCustomBody customBody = new PhotonIMCustomBody();
            message.chatType = 3;
            message.id = data.id_;
            customBody.arg1 = data.getData().arg1_;
            customBody.arg2 = data.getData().arg2_;
            customBody.data = data.getData().data_.toByteArray();
            if (data.getData().data_ != null) {
                customBody.size = data.getData().data_.size();
            }
            message.body = customBody;
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","customMsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.DELMSG) {
            // Deletes go straight to the delete receiver on the receive thread, with chatWith
            // taken from the logged-in user's side. The message returned here is still passed to
            // the message receiver, because receiverPacket skips only disconnect and config
            // frames.
            if(photonIMDelMessageReceiver != null &&recvHandler != null) {
                final AckMsg request = frame2.dataCase_ == 16 ? (AckMsg) frame2.data_ : AckMsg.DEFAULT_INSTANCE;
                recvHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String chatWith = TextUtils.equals(authUserId,request.fr_) ? request.to_ : request.fr_;
                        photonIMDelMessageReceiver.onReceiveDelMessage(1,chatWith,request.msgIds_,new HashMap<String, String>());
                    }
                });
            }
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","delMsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.DELGMSG) {
            if(photonIMDelMessageReceiver != null && recvHandler != null) {
                final MsgAckRequest request = frame2.dataCase_ == 17 ? (MsgAckRequest) frame2.data_ : MsgAckRequest.DEFAULT_INSTANCE;
                recvHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        photonIMDelMessageReceiver.onReceiveDelMessage(2,request.groupId_,request.msgIds_,new HashMap<String, String>());
                    }
                });
            }
            TraceReporter.getInstance().traceMsgType(message.id,"recv_msg","delGmsg");
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.DISCONNECT) {
            // Any server DISCONNECT resets retries and disconnects. ec 409 also stops
            // auto-reconnect and clears isOnceAuth, then reports KICK; ec 410 first stores the new
            // address. Without a block, the resulting DISCONNECTED retries after 1 s.
            Disconnect data = Disconnect.DEFAULT_INSTANCE;
            if (frame2.dataCase_ == 4) {
                data = (Disconnect) frame2.data_;
            }
            resetAutoRetryLevel();
            if (data.ec_ == 409) {
                forbiddenAutoConnect = true;
                isOnceAuth = false;
                if (photonIMStateListener != null) {
                    callPhotonIMStateListener(IM_STATE_KICK, 409, "be kicked!");
                }
            }else if (data.ec_ == 410) {
                String ap = data.ap_;
                if (TextUtils.isEmpty(ap) == false) {
                    processAp(ap);
                }
            }
            disconnect();
            TraceReporter traceReporter = TraceReporter.getInstance();
            if (PhotonImPrefs.isTraceReportEnabled()) {
                IMTraceSpan span = traceReporter.buildSpan(authUserId, "recv_msg");
                Map<String, Object> annotations = span.getAnnotations();
                annotations.put("ec", data.ec_);
                annotations.put("em", data.em_);
                annotations.put("msg_type", "disconnect");
                span.setAnnotations(annotations);
                com.galravan.mdlog.MDLog.i("PIM_TRACE", new Gson().toJson(span));
            }
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.IMTRACECONFIG) {

            // Applies the server's trace settings, including when trace reporting is turned off. A
            // flush is scheduled only while tracing is on.
            ReportConfig data = ReportConfig.DEFAULT_INSTANCE;

            if (frame2.dataCase_ == 56) {
                data = (ReportConfig) frame2.data_;
            }
            PhotonImPrefs.setTraceReportEnabled(data.enable_);
            PhotonImPrefs.setTraceReportInterval(data.reportInterval_);
            if (PhotonImPrefs.isTraceReportEnabled()) {
                TraceReporter.getInstance().scheduleFlush();
            } else {
                PimLog.error("PIM_INFO","TraceConfig Enable False");
            }
        } else if (Frame2.DataCase.forNumber(frame2.dataCase_) == Frame2.DataCase.IMSTATLOGCONFIG) {

            ReportSettings data = ReportSettings.DEFAULT_INSTANCE;
            if (frame2.dataCase_ == 57) {
                data = (ReportSettings) frame2.data_;
            }
            // With reporting disabled it returns null, which receiverPacket treats like any other
            // skipped config frame.
            ImReporter.getInstance().reportEnabled = data.enable_;

            if(!ImReporter.getInstance().reportEnabled) {
                return null ;
            }

            IndicatorFilter indicatorFilter = data.indicatorFilter_;
            // A missing filter falls back to the default instance, so indicators_ can always be
            // read.
            if (indicatorFilter == null) {
                indicatorFilter = IndicatorFilter.DEFAULT_INSTANCE;
            }
            ImReporter.getInstance().indicatorFilter = indicatorFilter.indicators_;


            // Real-time reporting takes precedence and returns before the periodic case is
            // checked.
            if (ReportSettings.ReportStrategy.forNumber(data.reportStrategyCase_) == ReportSettings.ReportStrategy.REALTIMEREPORT) {
                ImReporter.getInstance().realTimeEnabled = true;
                ImReporter.getInstance().scheduleRealTimeReport();
                return message;
            }

            if (ReportSettings.ReportStrategy.forNumber(data.reportStrategyCase_) == ReportSettings.ReportStrategy.PERIODICREPORT) {
                ImReporter.getInstance().periodicEnabled = true;
                Period period = data.reportStrategyCase_ == 102 ? (Period) data.reportStrategy_ : Period.DEFAULT_INSTANCE;
                int interval = period.period_;
                // Periodic intervals never drop below 60 s: 30 becomes 60, while 120 stays 120.
                if (interval <= 60) {
                    interval = 60;
                }
                ImReporter.getInstance().periodicIntervalSeconds = interval;
                ImReporter.getInstance().schedulePeriodicReport();
                return message;
            }
        }
        return message;
    }

    /**
     * Called on the receive thread for each non-duplicate message, with the frame's lt_ and lv_
     * values.
     */
    public interface PhotonIMMessageReceiver {
        void onReceiveMessage(PhotonIMMessage message, String packetSize, long bodySize);
    }

    /**
     * Called on the receive thread. msgType is 1 for single-chat and 2 for group deletes, aim is
     * the peer or group id, and extras is always an empty map.
     */
    public interface PhotonIMDelMessageReceiver {
        void onReceiveDelMessage(int msgType, String aim, List<String> msgIds, Map<String, String> extras);
    }

    /**
     * Called on the processing thread with one of the IM_STATE_* values.
     */
    public interface PhotonIMStateListener {
        void onStateChange(int imState, int ec, String em);
    }

    public interface PhotonIMSyncEventListener {
        void onSyncEvnet(int imState);
    }

    public interface PhotonIMForbiddenAutoResend {
        int onForbiddenAutoResend();
    }

    /**
     * Used when a send has no caller callback. It runs on the processing thread for sendMessage
     * and on the send thread for resends after auth.
     */
    public interface PhotonIMReSendCallback {
        void onSent(int ec, String em, long timestamp, int chatType, String chatWith, String msgId);
    }

    /**
     * Local validation failures call it synchronously on the caller's thread. sendMessage results
     * arrive on the processing thread; recall, read receipt and delete results arrive on the send
     * thread.
     */
    public interface PhotonIMSendCallback {
        void onSent(int ec, String em, long timestamp);
    }

}
