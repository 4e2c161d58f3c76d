package camera.stats;

/**
 * Holder of the camera performance record that RecorderLogger reports and then clears.
 */
public final class CameraManager {
    private static final CameraManager instance = new CameraManager();

    public CameraPerfStats perfStats;

    public static CameraManager getInstance() {
        return instance;
    }

    public synchronized CameraPerfStats getPerfStats() {
        if (perfStats == null) {
            perfStats = new CameraPerfStats();
        }
        return perfStats;
    }
}
