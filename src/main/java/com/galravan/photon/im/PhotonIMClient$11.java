/*
 * Sends a recall packet for messageId through the native client proxy and passes the reply to the
 * callback on sendHandler. Unlike the chat-message send, it checks no authentication and records
 * no pending entry, so nothing is cleaned up on reply.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.scheduler.PimLog;

public final class PhotonIMClient$11 implements Runnable {
    public final PhotonIMClient client;
    public final byte[] data;
    public final String messageId;
    public final PhotonIMClient.PhotonIMSendCallback callback;

    public PhotonIMClient$11(PhotonIMClient client, byte[] data, String messageId,
            PhotonIMClient.PhotonIMSendCallback callback) {
        this.client = client;
        this.data = data;
        this.messageId = messageId;
        this.callback = callback;
    }

    public final void run() {
        PimLog.info("PIM_INFO", "recall Msg ");
        IMClientCross.CppProxy.GetInstance().SendPacketCallBack(data, data.length, messageId, new SendPacketCallbackCross() {
            @Override
            public final void method(final int ret, final String retMsg, final long seqNum, final long cost) {
                // Without a callback the reply is dropped; with one, ret, retMsg and the sequence
                // number reach it on sendHandler's thread, while cost is ignored.
                if (callback != null) {
                    client.sendHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSent(ret, retMsg, seqNum);
                        }
                    });
                }
            }
        });
    }
}
