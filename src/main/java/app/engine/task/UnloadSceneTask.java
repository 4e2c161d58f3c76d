/*
 * Runnable that asks the scene filter manager's native side to unload the scene with the given id.
 * The manager's pointer is read at run time.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XESceneFilterManager;

public class UnloadSceneTask implements Runnable {
    public final XESceneFilterManager manager;
    public final String sceneId;

    public UnloadSceneTask(final XESceneFilterManager manager, final String sceneId) {
        this.manager = manager;
        this.sceneId = sceneId;
    }

    @Override
    public void run() {
        this.manager.nativeUnloadScene(this.manager.nativePtr, this.sceneId);
    }
}
