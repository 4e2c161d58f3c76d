/*
 * Runs tasks one at a time on at most one background thread, with an unbounded queue. The thread
 * exits after 60 idle seconds, and null tasks are dropped.
 */
package mmfile;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class MMFileExecutor {
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public static void execute(Runnable r) {
        if (r == null) {
            return;
        }
        executor.execute(r);
    }
}
