package app.media.edit.process;

import android.os.SystemClock;

/**
 * The edit's clock: the time in ms since the pass started, frozen while paused.
 */
public class Timeline {
    private long startTime = -1;
    private long pausedAt = -1;

    public synchronized void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        } else if (pausedAt >= 0) {
            startTime += SystemClock.elapsedRealtime() - pausedAt;
        }
        pausedAt = -1;
    }

    public synchronized void pause() {
        if (startTime >= 0 && pausedAt < 0) {
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    /** A new pass (loop) starts the clock over. */
    public synchronized void reset() {
        startTime = -1;
        pausedAt = -1;
    }

    public synchronized long getTime() {
        if (startTime < 0) {
            return 0;
        }
        return (pausedAt >= 0 ? pausedAt : SystemClock.elapsedRealtime()) - startTime;
    }
}
