/*
 * Per-frame render source for the controller. getTarget stamps the frame start and takes the
 * oldest queued image under the controller lock. prepare counts frames into a once-per-second fps
 * value, flushes the recorder while recording and releases any pending preview frame. It then
 * stores the time elapsed since getTarget as frameDuration.
 */
package app.media;

import app.vision.cv.info.ImageItem;
import app.media.api.PreviewFrame;
import app.media.render.RenderSource;

public class ControllerTickListener implements RenderSource {
    public final CameraController controller;

    public ControllerTickListener(CameraController controller) {
        this.controller = controller;
    }


    @Override
    public void prepare() {
        CameraController c = controller;
        long previousDuration = c.frameDuration;
        // A zero start means no window is open yet, so the first frame opens one.
        if (c.fpsWindowStart == 0L) {
            c.fpsWindowStart = System.currentTimeMillis();
        }
        c.frameCount++;

        // 每满一秒更新一次帧率
        if (System.currentTimeMillis() - c.fpsWindowStart > 1000L) {
            c.fps = c.frameCount;
            c.frameCount = 0;
            c.fpsWindowStart = System.currentTimeMillis();
        }

        if (c.recorder != null) {
            if (!c.started) {
                c.started = true;
            }
            if (c.recording) {
                c.recorder.flush();
            }

            PreviewFrame frame = c.pendingPreviewFrame;
            if (frame != null) {
                frame.release();
                c.pendingPreviewFrame = null;
            }
        }

        c.frameDuration = System.currentTimeMillis() - c.frameStart;
    }

    @Override
    public Object getTarget() {
        ImageItem item;
        controller.frameStart = System.currentTimeMillis();
        synchronized (controller.lock) {
            // Polling the head returns the oldest image; an empty queue yields null.
            item = controller.bitmapQueue.size() > 0 ? controller.bitmapQueue.pollFirst() : null;
        }
        return item;
    }
}
