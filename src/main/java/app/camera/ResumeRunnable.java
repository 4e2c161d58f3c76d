/*
 * Runnable that calls the owning controller's resumePreview each time it runs.
 */
package app.camera;

/**
 * Preview restart
 */

public class ResumeRunnable implements Runnable {
    public final CameraController owner;

    public ResumeRunnable(CameraController parent){
        this.owner = parent;
    }

    @Override
    public void run() {
        this.owner.resumePreview();

    }
}
