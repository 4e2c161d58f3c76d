/*
 * Stores accumulated timing for expression detection, gesture detection and image segmentation.
 * Callers pass each measured cost to a Stopwatch's record method, which adds it to a running total
 * and count under the stopwatch's own lock and notes when the first record arrived. One shared
 * instance lives in the nested holder.
 */
package app.perf;

import android.os.SystemClock;

/**
 * 性能统计状态类，目前统计表情检测、手势检测和图像分割的耗时。
 *
 * <p>注意：这个类只是一个统计信息的存储器。不负责任何统计的相关计算操作，需要外部调用者把统计到的准确值“告诉”给这个类。</p>
 * 单例实例见 PerfStatsHolder.instance。
 */
public class PerfStats {

    /**
     * 表情检测耗时统计
     */
    public Stopwatch expressDetectTimer;
    /**
     * 手势检测耗时统计
     */
    public Stopwatch gestureDetectTimer;
    /**
     * 图像分割耗时的统计
     */
    public Stopwatch imageSegTimer;

    public PerfStats(PerfTag tag) {
        new Object();
        new Object();
        new Object();
        expressDetectTimer = new Stopwatch("expressDetect");
        gestureDetectTimer = new Stopwatch("gestureDetect");
        imageSegTimer = new Stopwatch("imageSegCost");
        new Object();
    }

    /**
     * The type Stopwatch.
     */
    public class Stopwatch {
        public final Object lock = new Object();
        /**
         * -1 means nothing has been recorded; the first record replaces it with elapsedRealtime.
         */
        public long startTime = -1;
        public long count = 0;
        /**
         * Sum of the costs passed in, in whatever unit callers use; with count it gives an
         * average, e.g. 120 over 4 records is 30.
         */
        public long totalTime = 0;

        /**
         * Instantiates a new Stopwatch.
         *
         * @param name the name
         */
        public Stopwatch(String name) {
        }

        /**
         * Record.
         *
         * @param costTime the cost time
         */
        public void record(long costTime) {
            // Holding the lock keeps the start check and both updates together, so concurrent
            // records are neither lost nor half-applied.
            synchronized (lock) {
                if (startTime == -1) {
                    startTime = SystemClock.elapsedRealtime();
                }
                totalTime += costTime;
                ++count;
            }
        }
    }

    /**
     * Holds one shared instance, built with a null tag when this holder class is initialised.
     */
    public static class PerfStatsHolder {
        /**
         * The Instance.
         */
        public static PerfStats instance = new PerfStats(null);
    }
}
