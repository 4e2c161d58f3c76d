/*
 * Decorates a RecordListener, forwarding progress, end and message callbacks to a non-null
 * delegate. On end it also calls RecorderLogger.logCameraPerformance after the delegate, and that
 * call does nothing while logging is disabled.
 */
package recorder.log.impl;

import app.media.callback.RecordListener;

import recorder.log.RecorderLogger;

/**
 * 播放器日志监听
 */
public final class PlayerLogListener implements RecordListener {
    public final RecordListener delegate;

    public PlayerLogListener(RecordListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(int progress) {
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }

    @Override
    public final void onEnd() {
        if (delegate != null) {
            delegate.onEnd();
        }
        RecorderLogger.logCameraPerformance();
    }

    @Override
    public final void onMessage(String message) {
        if (delegate != null) {
            delegate.onMessage(message);
        }
    }
}
