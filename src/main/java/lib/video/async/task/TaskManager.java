/*
 * Keeps tasks in lists keyed by owner, submits each to a shared cached pool the moment it is
 * registered, and returns results through a main-looper handler. register and unregister share the
 * class lock; cancellation sets a volatile flag read both on the worker and in the posted
 * callback.
 */
package lib.video.async.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background tasks kept under their owner's key: register runs a task off the main thread,
 * unregister cancels the owner's tasks that are still running.
 */
public final class TaskManager {
    private static final Map<Object, List<Task<?, ?, ?>>> TASKS = new HashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskManager() {
    }

    public static synchronized void register(Object key, Task<?, ?, ?> task) {
        List<Task<?, ?, ?>> list = TASKS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            TASKS.put(key, list);
        }
        list.add(task);
        // The future is kept so cancel can also interrupt the worker.
        task.future = EXECUTOR.submit(task);
    }

    public static synchronized void unregister(Object key) {
        // Removing the key means later registrations under it start a fresh list; an unknown key
        // does nothing.
        List<Task<?, ?, ?>> list = TASKS.remove(key);
        if (list != null) {
            for (Task<?, ?, ?> task : list) {
                task.cancel();
            }
        }
    }

    /**
     * A task with ids; doInBackground runs on the pool, onPostExecute on the main thread unless
     * the task was cancelled.
     */
    public static class Task<Params, Progress, Result> implements Runnable {
        public final Integer[] ids;
        private volatile boolean cancelled;
        private Future<?> future;

        public Task(Integer... ids) {
            this.ids = ids;
        }

        protected Result doInBackground() {
            return null;
        }

        protected void onPostExecute(Result result) {
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
            // A task cancelled before it has a future only gets its flag set.
            if (future != null) {
                future.cancel(true);
            }
        }

        @Override
        public final void run() {
            final Result result = doInBackground();
            // Checked here and again on the main thread, since cancel may land while the result
            // post is queued.
            if (!cancelled) {
                MAIN.post(() -> {
                    if (!cancelled) {
                        onPostExecute(result);
                    }
                });
            }
        }
    }
}
