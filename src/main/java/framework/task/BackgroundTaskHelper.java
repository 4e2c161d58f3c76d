package framework.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import common.thread.BackgroundExecutor;

/**
 * Runs a Task's doInBackground on the background pool and hands its result or error to the
 * task's callbacks on the main thread. Tasks are kept under the caller's tag, so a screen can
 * cancel its own.
 */
public class BackgroundTaskHelper {
    private static final Map<Object, List<Task>> TASKS = new HashMap<>();

    /**
     * A unit of background work. Subclasses override doInBackground (or executeTask) and the
     * callbacks they need; a callback not overridden does nothing.
     */
    public static class Task {
        volatile boolean cancelled;
        Future<?> future;
        Object tag;

        public Object doInBackground(Object param) throws Exception {
            return executeTask(param);
        }

        public Object executeTask(Object param) throws Exception {
            return null;
        }

        public void onPreExecute() {
        }

        public void onPostExecute(Object result) {
        }

        public void onSuccess(Object result) {
        }

        public void onTaskSuccess(Object result) {
        }

        public void onResult(Object result) {
        }

        public void onError(Exception e) {
        }

        public void onTaskError(Exception e) {
        }

        public void onFailure(Exception e) {
        }

        public void onFail(Exception e) {
        }

        public void onCancelled() {
        }

        public void onProgressUpdate(Object... values) {
        }

        /** Hands progress from the background work to onProgressUpdate, as results are handed on. */
        public void publishProgress(Object... values) {
            BackgroundExecutor.post(() -> onProgressUpdate(values));
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel(boolean mayInterrupt) {
            cancelled = true;
            if (future != null) {
                future.cancel(mayInterrupt);
            }
        }

        void deliverSuccess(Object result) {
            onPostExecute(result);
            onSuccess(result);
            onTaskSuccess(result);
            onResult(result);
        }

        void deliverError(Exception e) {
            onError(e);
            onTaskError(e);
            onFailure(e);
            onFail(e);
        }
    }

    /** Runs the task in the background under the tag; type names the caller's kind of work. */
    public static void execute(int type, Object tag, Task task) {
        task.tag = tag;
        synchronized (TASKS) {
            List<Task> list = TASKS.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                TASKS.put(tag, list);
            }
            list.add(task);
        }
        task.onPreExecute();
        task.future = BackgroundExecutor.pool().submit(() -> {
            Object result = null;
            Exception error = null;
            try {
                result = task.doInBackground(null);
            } catch (Exception e) {
                error = e;
            }
            final Object done = result;
            final Exception failed = error;
            BackgroundExecutor.post(() -> {
                remove(task);
                if (task.cancelled) {
                    task.onCancelled();
                } else if (failed != null) {
                    task.deliverError(failed);
                } else {
                    task.deliverSuccess(done);
                }
            });
        });
    }

    public static void executeTask(int type, Object tag, Task task) {
        execute(type, tag, task);
    }

    public static void runTask(int type, Object tag, Task task) {
        execute(type, tag, task);
    }

    public static void submit(int type, Object tag, Task task) {
        execute(type, tag, task);
    }

    private static void remove(Task task) {
        synchronized (TASKS) {
            List<Task> list = TASKS.get(task.tag);
            if (list != null) {
                list.remove(task);
                if (list.isEmpty()) {
                    TASKS.remove(task.tag);
                }
            }
        }
    }

    /** Cancels the tasks kept under the tag; their result callbacks are not called. */
    public static void cancel(Object tag) {
        List<Task> list;
        synchronized (TASKS) {
            list = TASKS.remove(tag);
        }
        if (list != null) {
            for (Task task : list) {
                task.cancel(true);
            }
        }
    }

    public static void cancelAll() {
        List<Object> tags;
        synchronized (TASKS) {
            tags = new ArrayList<>(TASKS.keySet());
        }
        for (Object tag : tags) {
            cancel(tag);
        }
    }
}
