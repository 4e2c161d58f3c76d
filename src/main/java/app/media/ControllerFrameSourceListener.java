/*
 * Frame source listener that holds its controller and declares no methods of its own.
 */
package app.media;

import app.image.process.FrameSource;

public class ControllerFrameSourceListener implements FrameSource.FrameSourceListener {
    public final CameraController controller;

    public ControllerFrameSourceListener(CameraController controller) {
        this.controller = controller;
    }
}
