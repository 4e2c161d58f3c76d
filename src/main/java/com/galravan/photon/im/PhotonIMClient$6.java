/*
 * Delivers one state change to the client's state listener, which is read when the task runs
 * rather than when it is built. Listener exceptions are printed and swallowed, so they never
 * escape into the thread running the task.
 */
package com.galravan.photon.im;

public final class PhotonIMClient$6 implements Runnable {
    public final PhotonIMClient client;
    public final int state;
    public final int reason;
    public final String message;

    public PhotonIMClient$6(PhotonIMClient client, int state, int reason, String message) {
        this.client = client;
        this.state = state;
        this.reason = reason;
        this.message = message;
    }

    public final void run() {
        if (client.photonIMStateListener != null) {
            try {
                client.photonIMStateListener.onStateChange(state, reason, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
