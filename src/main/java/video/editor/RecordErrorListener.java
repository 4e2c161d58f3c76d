/*
 * Error listener for the video recorder that logs the what and extra codes under the VideoRecord
 * tag and takes no other action.
 */
package video.editor;

import com.galravan.mdlog.MDLog;

import app.media.callback.OnErrorListener;
import media.editor.VideoRecorder;

public final class RecordErrorListener implements OnErrorListener {
    public RecordErrorListener(CameraImpl camera) {
    }

    public final void onError(VideoRecorder recorderContext, int what, int extra) {
        MDLog.e("VideoRecord", "onError what:%d extra:%d", new Object[]{Integer.valueOf(what), Integer.valueOf(extra)});
    }
}
