package lib.kit.task.scheduler;

import common.thread.BackgroundExecutor;

/**
 * The main-thread executor whose delayed tasks are cancelled by tag, under the name these callers
 * import.
 */
public class AppLogger extends BackgroundExecutor {

    /** Drops every task still pending under the tag. */
    public static void clear(Object tag) {
        cancel(tag);
    }
}
