package common.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work on a background pool (execute with a type) and on the main thread (execute, post,
 * postDelayed), with delayed work cancelled by tag. ThreadUtils extends it.
 */
public class BackgroundExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /** One token object per tag, since Handler matches tokens by identity. */
    private static final Map<Object, Object> TOKENS = new HashMap<>();

    private static synchronized Object token(Object tag) {
        Object token = TOKENS.get(tag);
        if (token == null) {
            token = new Object();
            TOKENS.put(tag, token);
        }
        return token;
    }

    /** The background pool. */
    public static ExecutorService pool() {
        return POOL;
    }

    /** Runs the task on the background pool; the type names the caller's kind of work. */
    public static void execute(int type, Runnable task) {
        POOL.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void execute(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Object tag, Runnable task, long delayMillis) {
        MAIN.postAtTime(task, token(tag), SystemClock.uptimeMillis() + delayMillis);
    }

    public static void schedule(Object tag, Runnable task, long delayMillis) {
        postDelayed(tag, task, delayMillis);
    }

    public static void a(Object tag, Runnable task, long delayMillis) {
        postDelayed(tag, task, delayMillis);
    }

    public static void cancel(Object tag) {
        MAIN.removeCallbacksAndMessages(token(tag));
    }

    public static void cancelByTag(Object tag) {
        cancel(tag);
    }

    public static void a(Object tag) {
        cancel(tag);
    }

    public static void cancelAll() {
        synchronized (BackgroundExecutor.class) {
            for (Object token : TOKENS.values()) {
                MAIN.removeCallbacksAndMessages(token);
            }
        }
    }

    /** The main-thread handler, where callbacks are delivered. */
    public static Handler getHandler() {
        return MAIN;
    }

    public static Handler handler() {
        return MAIN;
    }

    public static Handler a() {
        return MAIN;
    }

    public static Handler get() {
        return MAIN;
    }

    public static Handler getInstance() {
        return MAIN;
    }

    public static Handler getDefault() {
        return MAIN;
    }

    public static Handler getExecutor() {
        return MAIN;
    }

    public static Handler executor() {
        return MAIN;
    }

    public static Handler callbackExecutor() {
        return MAIN;
    }

    public static Handler getThreadPool() {
        return MAIN;
    }
}
