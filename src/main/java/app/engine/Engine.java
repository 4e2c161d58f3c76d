/*
 * Owns one native rendering director and wraps its lifecycle. The constructor builds the director,
 * copies out its event and scene-filter managers, and registers the engine in a shared static map
 * under a unique name. start() runs the director on the calling thread, records that thread, and
 * attaches a Lua script engine when the Lua library loaded. destroy() empties the director's
 * queues, detaches each native wrapper, ends the native director and unregisters the engine.
 * Loading the native libraries happens once, in the static initializer, before any instance
 * exists.
 */
package app.engine;

import android.content.Context;

import app.engine.task.NativeObject;
import app.log3.Logger;
import app.media.util.MediaUtils;
import app.util.LogHelper;

import com.dorviria.xeengine.XELogger;
import com.dorviria.xeengine.lua.XELuaEngine;
import com.dorviria.xeengine.sensor.XESensorHelper;
import com.dorviria.xeengine.xnative.XEARCore;
import com.dorviria.xeengine.xnative.XEDirector;
import com.dorviria.xeengine.xnative.XEEventDispatcher;
import com.dorviria.xeengine.xnative.XESceneFilterManager;
import com.dorviria.xeengine.xnative.XESystemEventDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Engine {
    /**
     * Registry of live engines keyed by their unique name. The constructor adds under the lock
     * below so that the check-then-put is atomic across constructors, and destroy removes the
     * entry.
     */
    public static final Map<String, Engine> engines = new ConcurrentHashMap<>();
    /**
     * Set only by loadLuaEngine. start creates a Lua engine only while this is true.
     */
    public static boolean luaLoaded = false;
    public static boolean debugEnabled = false;
    public XEDirector director;

    public XESceneFilterManager sceneFilterManager;
    public XEEventDispatcher eventDispatcher;
    public String name;
    // Lua引擎
    public XELuaEngine luaEngine;
    /**
     * Id of the thread that called start. It is 0 both before start and after destroy, which is
     * the value checkDestroyed looks for.
     */
    public long threadId;
    public String threadName;

    /**
     * Static and shared by all engines, so each new engine overwrites it with its own application
     * context.
     */
    public static Context appContext;
    /**
     * Builds the director first, because the scene filter manager, event dispatcher and system
     * event dispatcher are all read from it. The engine is registered only after the director
     * exists.
     */
    public Engine(Context context, String name) {
        this.appContext = context.getApplicationContext();
        MediaUtils.initAppContext(this.appContext);
        this.director = new XEDirector(context);
        this.sceneFilterManager = this.director.sceneFilterManager;

        XESystemEventDispatcher systemEventDispatcher = this.director.systemEventDispatcher;
        this.eventDispatcher = this.director.eventDispatcher;
        // The sensor helper gets the application context on both the Java side and the native
        // side.
        XESensorHelper.appContext = context.getApplicationContext();
        XESensorHelper.nativeSetContext(XESensorHelper.appContext);

        // 同名引擎已存在时加上后缀
        synchronized (engines) {
            // Suffixes are tried in order until a name not yet registered is found.
            String baseName = name;
            // Suffixes count from the base name, not from the last tried name. For example, if
            // "cam" and "cam_1" are taken, the loop tries "cam_1" and then settles on "cam_2".
            int suffix = 1;
            while (engines.containsKey(name)) {
                name = baseName + "_" + suffix++;
            }
            this.name = name;
            engines.put(name, this);
        }
        Logger.debug("XE3DEngine_TEST_", LogHelper.newBuilder("引擎创建").append(this.name).toString());
    }
    /**
     * Once loading succeeds, later calls return true without loading again. A failure is caught
     * and logged, and the flag stays false, so a later call tries again.
     */
    public static boolean loadLuaEngine() {
        if (luaLoaded) {
            return true;
        }
        try {
            System.loadLibrary("luaengine");
            luaLoaded = true;
            return luaLoaded;
        } catch (Throwable th) {
            luaLoaded = false;
            Logger.error("load luaengine error:", th);
            return luaLoaded;
        }
    }
    /**
     * Synchronized, so concurrent starts cannot both run the director. If the engine is already
     * running it returns true at once, and the recorded thread is left unchanged.
     */
    public synchronized boolean start(int width, int height) {
        if (isRunning()) {
            return true;
        }
        Thread currentThread = Thread.currentThread();
        // 在引擎启动的时候记录当前线程的id
        this.threadId = currentThread.getId();
        Logger.debug("XE3DEngine_TEST_", "引擎启动" + this.name + " 当前的线程：" + this.threadId);
        this.threadName = currentThread.getName();
        boolean success = this.director.run(width, height);
        // A Lua engine is created only when the director started, the library is loaded and no Lua
        // engine exists yet.
        if (success && luaLoaded && this.luaEngine == null) {
            this.luaEngine = new XELuaEngine(this.director);
            XEDirector director = this.director;
            XELuaEngine luaEngine = this.luaEngine;
            // The script engine is attached only if the director has a native pointer.
            if (director.nativePtr != 0) {
                if (luaEngine.nativePtr == 0) {
                    Logger.error("XELuaEngine_", " lua脚本引擎为创建或者已经end，调用无效~~~");
                }
                director.nativeAddScriptEngine(director.nativePtr, luaEngine.nativePtr);
            }
        }
        return success;
    }
    /**
     * The native teardown runs only while the director reports running. The map removal and the
     * reset of the thread fields happen on every call.
     */
    public void destroy() {
        Logger.debug("XE3DEngine_TEST_", LogHelper.newBuilder("引擎销毁").append(this.name).append(" 当前的线程：").append(this.threadId).toString());
        if (isRunning()) {
            // The Lua engine's pointer is zeroed before the director ends, so that later native
            // calls see 0.
            if (this.luaEngine != null) {
                this.luaEngine.nativePtr = 0;
            }
            XEDirector director = this.director;
            // Queued work is dropped, so that nothing posted earlier runs against native objects
            // that are about to end.
            director.mainTasks.clear();
            director.pendingMessages.clear();
            director.delayedTasks.clear();
            director.pendingStrings.clear();
            director.categoryTasks.clear();
            // 断开各个 native 对象与 director 的关联
            NativeObject events = director.eventDispatcher;
            events.nativePtr = 0L;
            events.director = null;
            NativeObject input = director.messageManager;
            input.nativePtr = 0L;
            input.director = null;
            NativeObject sceneFilters = director.sceneFilterManager;
            sceneFilters.nativePtr = 0L;
            sceneFilters.director = null;
            NativeObject systemEvents = director.systemEventDispatcher;
            systemEvents.nativePtr = 0L;
            systemEvents.director = null;
            NativeObject logger = director.logger;
            // The logger is removed from the instance map, which is keyed by its native pointer,
            // before that pointer is zeroed. Zeroing it first would look up key 0 instead.
            XELogger.instances.remove(Long.valueOf(logger.nativePtr));
            logger.nativePtr = 0L;
            logger.director = null;
            // The AR core exists only if getArCore created it earlier, hence the null check.
            NativeObject arCore = director.arCore;
            if (arCore != null) {
                arCore.nativePtr = 0L;
                arCore.director = null;
            }
            // nativeEnd is called only for a nonzero pointer. The pointer is then cleared and the
            // director's thread id is set to -1.
            long nativePtr = director.nativePtr;
            if (nativePtr != 0L) {
                director.nativeEnd(nativePtr);
            }
            director.nativePtr = 0L;
            director.threadId = -1L;
        }
        // Removes the entry under this engine's final name, which may carry a suffix added by the
        // constructor.
        engines.remove(this.name);
        this.threadId = 0;
        this.threadName = null;
    }
    /**
     * Creates the AR core wrapper lazily and caches it on the director. It returns null when the
     * director has no native pointer or the native side returns 0, and the next call tries again.
     */
    public XEARCore getArCore() {
        XEDirector director = this.director;
        if (director.arCore == null) {
            long nativePtr = director.nativePtr;
            if (nativePtr != 0L) {
                long arCorePtr = director.nativeGetXEARCore(nativePtr);
                if (arCorePtr != 0L) {
                    director.arCore = new XEARCore(director, arCorePtr);
                }
            }
        }
        return director.arCore;
    }
    public boolean isRunning() {
        return this.director.isRunning();
    }
    @Override
    public String toString() {
        StringBuilder stringBuilder = LogHelper.newBuilder("XE3DEngine{mName='");
        LogHelper.append(stringBuilder, this.name, '\'', ", mThreadId=");
        stringBuilder.append(this.threadId);
        stringBuilder.append(", mThreadName='");
        stringBuilder.append(this.threadName);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
    /**
     * A null runnable is ignored. Otherwise the runnable goes to the director with 1 as the second
     * argument.
     */
    public void post(Runnable runnable) {
        if (runnable != null) {
            this.director.post(runnable, 1);
        }
    }
    /**
     * Only logs when threadId is 0. It never throws.
     */
    public final void checkDestroyed() {
        Thread.currentThread().getId();
        if (this.threadId == 0) {
            Logger.debug("XE3DEngine_TEST_", "引擎已经被销毁过了！！！！！");
        }
    }
    static {
        try {
            // The shared C++ runtime is loaded before xeengine so that it is present when xeengine
            // loads. A failure is logged and not rethrown, so class initialization still
            // completes.
            System.loadLibrary("c++_shared");
            System.loadLibrary("xeengine");
        } catch (Throwable th) {
            Logger.error("load xeengine error:", th);
        }
        if (debugEnabled) {
        }
        // The Lua library load is attempted whether or not the engine libraries loaded.
        loadLuaEngine();
    }
}
