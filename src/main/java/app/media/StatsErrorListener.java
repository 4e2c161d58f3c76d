package app.media;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import app.util.LogHelper;

public class StatsErrorListener implements EventListener {
    public final CameraController controller;

    public StatsErrorListener(CameraController controller) {
        this.controller = controller;
    }

    /**
     * The code is offset by errorCodeBase. The statistics entry is added only when an error
     * listener is set, but the log line is always written.
     */
    @Override
    public void onError(int errorCode, String message) {
        if (controller.errorListener != null) {
            controller.errorListener.onError(controller.errorCodeBase + errorCode, message);
            ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(controller.errorCodeBase + errorCode).append("]").append(message).toString());
        }
        MDLog.e("media", LogHelper.begin("[").append(controller.errorCodeBase + errorCode).append("]").append(message).toString(), null);
    }
}
