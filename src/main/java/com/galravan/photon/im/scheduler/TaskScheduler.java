/*
 * Runs tasks on one lazily created scheduled pool and keeps each task's future in a shared map so
 * it can be cancelled later. post and postDelayed key the future by its Runnable, while execute
 * keys it by a String. cancel and cancel2 look the future up again by those keys. The methods of
 * TaskScheduler are static synchronized, so they touch the executor and the map under the class
 * lock.
 */
package com.galravan.photon.im.scheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskScheduler {

   public static ScheduledThreadPoolExecutor executor;

   public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

   public static final Map<Object,ScheduledFuture> pendingTasks = new HashMap<>();

   public static synchronized void ensureExecutor()
   {
       if (executor == null)
       {
            // Three core threads come from NamedThreadFactory; a rejected task is only logged, so
            // no exception reaches the caller.
            executor = new ScheduledThreadPoolExecutor(
                    3,
                    new NamedThreadFactory(),
                    new RejectedExecutionHandler() {
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                            PimLog.error("PIM_", "PhotonThreadFactory -> rejectedExecution");
                        }
                    }
            );
            executor.setMaximumPoolSize(10);
            executor.setKeepAliveTime(30L, keepAliveUnit);
        }
    }

    public static synchronized void post(Runnable runnable){
        postDelayed(runnable, 0, TimeUnit.NANOSECONDS);
    }

    public static synchronized void postDelayed(Runnable runnable, long delayed, TimeUnit timeUnit) {
        ensureExecutor();

        // Drops every finished future, whatever its key, before adding a new one. Only postDelayed
        // does this, so entries added by execute stay until then or until cancel removes them.
        purgeDone();
        ScheduledFuture future = executor.schedule(runnable, delayed, timeUnit);
        // Posting the same Runnable again replaces its entry; the earlier future still runs but
        // can no longer be reached through the map.
        pendingTasks.put(runnable, future);
    }

    private static void purgeDone() {
        Iterator<ScheduledFuture> it = pendingTasks.values().iterator();
        while (it.hasNext()) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
    }

    /** Runs the task now, kept under key so that cancel(key) can drop it while it still waits. */
    public static synchronized void execute(String key, Runnable runnable) {
        ensureExecutor();
        pendingTasks.put(key, executor.schedule(runnable, 0, TimeUnit.NANOSECONDS));
    }

    public static synchronized void cancel(String key) {
        ScheduledFuture future = pendingTasks.remove(key);
        if (future != null) {
            // false lets a task that has already started run to its end; only a task still waiting
            // is stopped.
            future.cancel(false);
        }
    }

    public static synchronized void cancel2(Runnable runnable) {
        if(executor != null){
            // The executor's queue holds the scheduled futures, so this finds one only while its
            // task still waits. The entry stays in the map until a later purge.
            if(executor.getQueue().contains(pendingTasks.get(runnable))){
                PimLog.error("PIM","包含这个runable" );
                pendingTasks.get(runnable).cancel(true);
            }else{
                PimLog.error("PIM","不包含这个runable" );
            }
        }
    }



    public final static class NamedThreadFactory implements ThreadFactory {

        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {

            // The counter starts at 1, so the first thread gets suffix 1, the next gets 2, and so
            // on.
            String name = "PhotonIM-" + threadCounter.getAndIncrement();
            PimLog.info("PIM_", "PhotonThreadFactory -> newThread : %s", name);
            return new Thread(runnable, name);

        }

    }

}
