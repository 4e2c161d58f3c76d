/*
 * Render handle that holds its controller and declares no methods of its own.
 */
package app.media;

import app.media.render.RenderHandle;

public class ControllerProgressListener implements RenderHandle {
    public final CameraController controller;

    public ControllerProgressListener(CameraController controller) {
        this.controller = controller;
    }
}
