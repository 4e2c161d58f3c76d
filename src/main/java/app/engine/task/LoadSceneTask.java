/*
 * Runnable that asks the scene filter manager's native side to load a scene by id and name. The
 * manager's pointer is read when the task runs, so a pointer zeroed by Engine.destroy before then
 * is the one passed.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XESceneFilterManager;

public class LoadSceneTask implements Runnable {
    public final XESceneFilterManager manager;
    public final String sceneId;
    public final String sceneName;

    public LoadSceneTask(final XESceneFilterManager manager, final String sceneId, final String sceneName) {
        this.manager = manager;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    @Override
    public void run() {
        this.manager.nativeLoadSceneWithId(this.manager.nativePtr, this.sceneId, this.sceneName);
    }
}
