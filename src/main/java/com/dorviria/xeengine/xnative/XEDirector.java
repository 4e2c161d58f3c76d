/*
 * Owns one native director and the helper objects it exposes, and runs the per-frame loop on the
 * thread that started it. Other threads hand work in through post() and the pending queues, and
 * render() drains them in a fixed order before drawing. That order is: main tasks, the latest task
 * per category, delayed tasks (dropped under backlog), message handlers, then queued strings.
 * run() must succeed first; it records the calling thread, which isOnDirectorThread() and render()
 * check against.
 */
package com.dorviria.xeengine.xnative;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.engine.event.DataEvent;
import app.engine.task.DataEventTask;
import app.log3.Logger;
import com.dorviria.xeengine.XELogger;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class XEDirector {

    /**
     * Zero means no native director; run and isRunning check it before calling native code.
     */
    public long nativePtr = 0;
    public Context context;
    public String resourcePath;
    /**
     * Stays -1 until run succeeds, so before that isOnDirectorThread is false on every thread.
     */
    public long threadId = -1;

    public Queue<Runnable> mainTasks = new ConcurrentLinkedQueue<>();

    public Queue<Runnable> delayedTasks = new ConcurrentLinkedQueue<>();

    /**
     * Handlers queued from any thread; render hands them to messageManager.addHandler on the
     * director thread.
     */
    public Queue<XEMessageManager.MessageHandler> pendingMessages = new ConcurrentLinkedQueue<>();
    /**
     * Strings queued from any thread; render passes each one to the message manager's native
     * receiver.
     */
    public Queue<String> pendingStrings = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by category(), so a later post with the same category replaces the earlier task before
     * it runs.
     */
    public Map<String, CategorizedTask> categoryTasks = new ConcurrentHashMap<>();

    public XEEventDispatcher eventDispatcher;
    public XEMessageManager messageManager;
    public XESceneFilterManager sceneFilterManager;
    public XESystemEventDispatcher systemEventDispatcher;
    public XEARCore arCore;

    public XELogger logger;

    /**
     * 按 category 缓存到 categoryTasks 中的任务，同一 category 只保留最后一个
     */
    public interface CategorizedTask extends Runnable {
        String category();
    }

    /**
     * Each helper is built only when the native director returns a non-zero id for it; otherwise
     * its field stays null.
     */
    public XEDirector(Context context) {
        // Keeps the application context instead of the passed one, so the director does not hold
        // an Activity.
        this.context = context.getApplicationContext();
        this.nativePtr = nativeCreateDirector();
        long eventDispatcherID = nativeGetEventDispatcher(nativePtr);
        if (eventDispatcherID != 0) {
            eventDispatcher = new XEEventDispatcher(this, eventDispatcherID);
        }
        long messageManagerID = nativeGetMessageManager(nativePtr);
        if (messageManagerID != 0) {
            messageManager = new XEMessageManager(messageManagerID);
        }

        long addScriptEngineID = nativeGetSceneFilterManager(nativePtr);
        if (addScriptEngineID != 0) {
            sceneFilterManager = new XESceneFilterManager(this, addScriptEngineID);
        }

        long systemEventDispatcherID = nativeGetSystemEventDispatcher(nativePtr);
        if (systemEventDispatcherID != 0) {
            systemEventDispatcher = new XESystemEventDispatcher(systemEventDispatcherID);
        }

        long loggerID = nativeGetLogger(nativePtr);
        if (loggerID != 0) {
            logger = new XELogger(loggerID);
        }
    }



    /**
     * Returns false without touching native code when resourcePath is null or empty.
     */
    public boolean run(int width, int height) {
        if (TextUtils.isEmpty(resourcePath)) {
            return false;
        }
        String path =  resourcePath + "/internal";
        File resFile = new File(path);

        // A leftover "internal" directory under the resource path is removed before the native run
        // starts.
        if (resFile.isDirectory()) {
            Logger.error("发现资源路径下有残留的internal将会删除");
            deleteRecursively(resFile);
        }

        AssetManager assetManager = context.getAssets();
        boolean isOk = false;
        if (nativePtr != 0) {
            isOk = this.nativeRun(nativePtr, assetManager, resourcePath, width, height);
        }
        if (isOk) {
            // Only a successful run binds the director to the current thread.
            threadId = Thread.currentThread().getId();
        }
        return isOk;
    }

    public boolean isRunning() {
        return nativePtr != 0 && nativeIsRunning(nativePtr);
    }
    // 递归删除文件夹
    public final boolean deleteRecursively(File file) {
        // Children are deleted depth-first; the first failed child deletion stops the walk and
        // returns false, leaving the directory in place.
        if (file.isDirectory()) {
            for (String child : file.list()) {
                boolean subResult = deleteRecursively(new File(file, child));
                if (!subResult) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    /**
     * 事件分发
     */
    public void dispatchEvent(DataEvent dataEvent) {
        if(dataEvent instanceof DataEvent) {
            // On the director thread the event goes straight to native code; from any other thread
            // it is wrapped and queued as a main task for the next render.
            if(isOnDirectorThread()) {
                if (nativePtr != 0) {
                    nativeSendDataEvent(nativePtr, dataEvent.type, dataEvent.payload);
                }
            } else {
                post(new DataEventTask(this, dataEvent), 1);
            }
        }
    }

    /**
     * 投递任务：0 按 category 缓存，1 进入 mainTasks，2 进入 delayedTasks
     */
    public void post(Runnable runnable, int taskType) {
        // Type 0 drops any runnable that is not a CategorizedTask, and any type other than 0, 1 or
        // 2 is ignored.
        switch (taskType) {
            case 0:
                if (runnable instanceof CategorizedTask) {
                    CategorizedTask t = (CategorizedTask) runnable;
                    categoryTasks.put(t.category(), t);
                }
                break;
            case 1:
                mainTasks.add(runnable);
                break;
            case 2:
                delayedTasks.add(runnable);
                break;
        }
    }

    /**
     * 统一更新 渲染循环
     */
    public void render(String correctResult) {
        if (!isRunning()) {
            return;
        }
        // A wrong thread is only logged; the frame still runs.
        if (!isOnDirectorThread()) {
            Logger.error("Director::render 多线程调用rennder 程序就快崩了");
        }

        // The main-task count is taken before draining so it can feed the backlog check below.
        int mainTaskLength = mainTasks.size();
        // Tasks added while this loop drains are also run in this frame.
        while (!mainTasks.isEmpty()) {
            Runnable r = mainTasks.poll();
            if (r != null) {
                r.run();
            }
        }
        // 执行按 category 缓存的任务
        Queue<Runnable> tb = new ArrayDeque<>(categoryTasks.values());
        categoryTasks.clear();
        while (!tb.isEmpty()) {
            Runnable r = tb.poll();
            if (r != null) {
                r.run();
            }
        }
        // 积压的任务超过 100 个时丢弃 delayedTasks 中的任务
        if (delayedTasks.size() + mainTaskLength > 100) {
            delayedTasks.clear();
        }
        while (!delayedTasks.isEmpty()) {
            Runnable r = delayedTasks.poll();
            if (r != null) {
                r.run();
            }
        }

        if (pendingMessages != null && !pendingMessages.isEmpty()) {
            XEMessageManager.MessageHandler handler;
            while ((handler = pendingMessages.poll()) != null) {
                this.messageManager.addHandler(handler);
            }
        }

        if (pendingStrings != null && !pendingStrings.isEmpty()) {
            String message;
            while ((message = pendingStrings.poll()) != null) {
                XEMessageManager.nativeReceived(this.messageManager.nativePtr, message);
            }
        }

        // A null argument takes the plain native render; any string selects nativeRenderScene with
        // that string.
        if (correctResult == null) {
            nativeRender(nativePtr);
        } else {
            nativeRenderScene(nativePtr, correctResult);
        }
    }

    /**
     * Compares thread ids, so it is true only on the thread whose successful run() set threadId.
     */
    public boolean isOnDirectorThread(){
        return  (threadId == Thread.currentThread().getId());
    }

    // ==================================================================
    // native methods
    public final native long nativeCreateDirector();

    public final native boolean nativeRun(long nativePtr, AssetManager assetManager, String resourcePath, int width, int height);

    public final native boolean nativeIsRunning(long nativePtr);

    public final native void nativeRender(long nativePtr);

    public final native void nativeResizeWindow(long nativePtr, int width, int height);

    public final native void nativeRenderScene(long nativePtr, String str);

    public final native void nativeEnableClearColor(long nativePtr, boolean enable);

    public final native void nativeClearBackground(long nativePtr);

    public final native void nativeEnd(long nativePtr);

    public final native long nativeGetEventDispatcher(long nativePtr);

    public final native long nativeGetMessageManager(long nativePtr);

    public final native long nativeGetXEARCore(long nativePtr);

    public final native void nativeSendDataEvent(long nativePtr, String type, String payload);

    public final native long nativeGetSceneFilterManager(long nativePtr);

    public final native long nativeGetSystemEventDispatcher(long nativePtr);

    public final native void nativeAddScriptEngine(long nativePtr, long scriptEngine);

    public final native long nativeGetLogger(long nativePtr);
}
