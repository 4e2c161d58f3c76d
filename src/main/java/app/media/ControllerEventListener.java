/*
 * Preview listener that holds its controller and declares no methods of its own.
 */
package app.media;

import app.media.callback.PreviewListener;

public class ControllerEventListener implements PreviewListener {
    public final CameraController controller;

    public ControllerEventListener(CameraController controller) {
        this.controller = controller;
    }
}
