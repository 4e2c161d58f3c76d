package app.util.task.executor;

import framework.task.BackgroundTaskHelper;

/**
 * Background tasks by tag, as BackgroundTaskHelper runs them.
 */
public class TaskExecutor extends BackgroundTaskHelper {
}
