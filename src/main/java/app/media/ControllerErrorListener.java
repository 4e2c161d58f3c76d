/*
 * Error sink that shifts each error code by the controller's errorCodeBase, passes it to the
 * controller's error listener when one is set, and in every case records it in ErrorDotStatistics
 * and the error log.
 */
package app.media;

import com.core.glcore.util.ErrorDotStatistics;
import com.galravan.mdlog.MDLog;

import app.media.api.EventListener;
import app.util.LogHelper;

public class ControllerErrorListener implements EventListener {
    public final CameraController controller;

    public ControllerErrorListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (controller.errorListener != null) {
            // For example, with errorCodeBase 1000 and errorCode 5 the listener receives 1005.
            controller.errorListener.onError(controller.errorCodeBase + errorCode, message);
        }
        ErrorDotStatistics.getInstance().addErrInfo(LogHelper.begin("[").append(controller.errorCodeBase + errorCode).append("]").append(message).toString());
        MDLog.e("media", "[" + (controller.errorCodeBase + errorCode) + "]" + message, null);
    }
}
