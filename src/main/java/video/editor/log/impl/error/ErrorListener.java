package video.editor.log.impl.error;

import com.galravan.mdlog.MDLog;

/**
 * The editor's default error listener: each error goes to the log.
 */
public class ErrorListener implements app.media.callback.ErrorListener {
    @Override
    public void onError(int errType, int flags, String msg) {
        MDLog.e("VideoEditor", "error type:%d flags:%d %s", errType, flags, msg);
    }
}
