/*
 * Passes each result on to the camera's own result listener, when one is set, and logs a finished
 * recording to the recorder log when no exception arrived.
 */
package video.editor;

import app.media.callback.ResultListener;
import recorder.log.RecorderLogger;

public final class ErrorForwardingListener implements ResultListener {
    public final CameraImpl camera;

    public ErrorForwardingListener(CameraImpl camera) {
        this.camera = camera;
    }

    public final void onResult(int succ, Exception exception) {
        ResultListener listener = this.camera.resultListener;
        if (listener != null) {
            listener.onResult(succ, exception);
        }
        // Success is judged by the exception alone: a null exception logs completion whatever the
        // succ code is.
        if (exception == null) {
            RecorderLogger.onRecordFinished();
        }
    }
}
