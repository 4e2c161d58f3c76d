/*
 * Runnable that runs body-landmark processing on the manager's copied frame and then marks the
 * manager ready to submit the next one.
 */
package app.image.process;

/**
 * Bodyland Task.
 */
public class ImageProcessTask implements Runnable {

  public final ImageProcessManager manager;

  public ImageProcessTask(ImageProcessManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    if (manager.bodyFrame != null) {
      manager.processBodyFrame(this.manager.bodyFrame);
      this.manager.bodyLandReady = true;
    }
  }
}
