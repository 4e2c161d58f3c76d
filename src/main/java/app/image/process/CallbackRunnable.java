/*
 * Runnable that tells the host's release listener, cast to CompletionListener, that processing has
 * finished, and does nothing if no listener is set.
 */
package app.image.process;

import media.editor.CompletionListener;

/**
 * 回调任务
 */
public class CallbackRunnable implements Runnable {

    public final MediaSourceManager host;

    public CallbackRunnable(MediaSourceManager manager) {
        this.host = manager;
    }

    @Override
    public void run() {
        if (host.releaseListener != null) {
            ((CompletionListener) host.releaseListener).onProcessFinished();
        }
    }
}
