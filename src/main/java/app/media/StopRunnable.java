/*
 * Runnable that calls the controller's stop method on whichever thread runs it.
 */
package app.media;

public class StopRunnable implements Runnable {
    public final CameraController controller;

    public StopRunnable(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stop();
    }
}
