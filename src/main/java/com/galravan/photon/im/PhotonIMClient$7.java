/*
 * Passes one sync event to the client's sync listener if one is set when the task runs; an
 * exception from the listener is printed and not rethrown.
 */
package com.galravan.photon.im;

public final class PhotonIMClient$7 implements Runnable {
    public final PhotonIMClient client;
    public final int event;

    public PhotonIMClient$7(PhotonIMClient client, int event) {
        this.client = client;
        this.event = event;
    }

    public final void run() {
        if (client.photonIMSyncEventListener != null) {
            try {
                client.photonIMSyncEventListener.onSyncEvnet(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
