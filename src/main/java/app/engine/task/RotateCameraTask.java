/*
 * Runnable that tells the scene filter manager's native side to rotate the camera in the direction
 * fixed at construction. The manager's pointer is read at run time.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XESceneFilterManager;

public class RotateCameraTask implements Runnable {
    public final boolean clockwise;
    public final XESceneFilterManager manager;

    public RotateCameraTask(final XESceneFilterManager manager, final boolean clockwise) {
        this.manager = manager;
        this.clockwise = clockwise;
    }

    @Override
    public void run() {
        this.manager.nativeRotateCamera(this.manager.nativePtr, this.clockwise);
    }
}
