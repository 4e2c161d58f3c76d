/*
 * Handles render messages for the controller. A message with what 1 carries a frame pair to
 * process. A message with what 2 checks whether a pending capture has what it needs and finishes
 * it. Other codes are ignored.
 */
package app.media;

import android.os.Message;

import com.galravan.mdlog.MDLog;

import app.frame.Frame;
import app.image.process.PendingBitmap;
import app.media.api.PreviewFrame;
import app.media.render.RenderCallback;
import app.util.LogHelper;

public class ControllerMessageHandler implements RenderCallback {
    public final CameraController controller;

    public ControllerMessageHandler(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            // 2：检查拍照结果（图像与 Exif）是否齐备
            if (what == 2) {
                final int arg1 = msg.arg1;
                final PendingBitmap bitmap = controller.pendingBitmap;
                if (bitmap.needExif) {
                    // 17 is 0x11: the 0x10 image bit plus bit 0x1 with no other bits set. When
                    // Exif is needed, only that exact value finishes here.
                    if (bitmap.status == 17) {
                        bitmap.finish();
                    } else {
                        String logMsg = LogHelper.begin("[status=").append(bitmap.status)
                                .append("][needExif=").append(bitmap.needExif)
                                .append("][gotExif=").append(bitmap.gotExif).append("]")
                                .toString();
                        MDLog.d("media", logMsg, null);
                        // Without the exact match, the capture still finishes if the image bit is
                        // set and no Exif arrived, e.g. status 0x10 with gotExif false.
                        if (!bitmap.gotExif && (bitmap.status & 0x10) != 0) {
                            bitmap.finish();
                        }
                    }
                } else if ((bitmap.status & 0x10) != 0) {
                    bitmap.finish();
                } else {
                    String logMsg = LogHelper.begin("Status error, Do not have bitmap info [status=")
                            .append(bitmap.status).append("]").toString();
                    MDLog.d("media", logMsg, null);
                }
            }
        } else {
            // obj must be an Object[] holding the Frame first and the PreviewFrame second; a null
            // array or null frame is skipped.
            final Object[] params = (Object[])msg.obj;
            if (params != null && params[0] != null) {
                controller.processFrame((Frame)params[0], (PreviewFrame)params[1]);
            }
        }
    }
}
