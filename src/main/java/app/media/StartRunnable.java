/*
 * Runnable that calls the controller's start method on whichever thread runs it.
 */
package app.media;

public class StartRunnable implements Runnable {
    public final CameraController controller;

    public StartRunnable(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.start();
    }
}
