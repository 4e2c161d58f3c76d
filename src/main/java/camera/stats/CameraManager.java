package camera.stats;

/**
 * Holder of the camera performance record that RecorderLogger reports and then clears.
 */
public final class CameraManager {
    private static final CameraManager instance = new CameraManager();

    public CameraPerfStats perfStats;
    public CameraSessionStats sessionStats;

    public static CameraManager getInstance() {
        return instance;
    }

    public synchronized CameraPerfStats getPerfStats() {
        if (perfStats == null) {
            perfStats = new CameraPerfStats();
        }
        return perfStats;
    }

    public synchronized CameraSessionStats getSessionStats() {
        if (sessionStats == null) {
            sessionStats = new CameraSessionStats();
        }
        return sessionStats;
    }

    /** The session record that the recording's steps fill in. */
    public CameraSessionStats getStatistics() {
        return getSessionStats();
    }

    /** Clears the session record after it was reported. */
    public synchronized void reset() {
        sessionStats = null;
    }

    /** Drops both records. */
    public synchronized void release() {
        perfStats = null;
        sessionStats = null;
    }

    public DetectState detectState;

    public synchronized DetectState getDetectState() {
        if (detectState == null) {
            detectState = new DetectState();
        }
        return detectState;
    }
}
