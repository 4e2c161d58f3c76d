package camera.stats;

/**
 * What the frame detectors have done this camera session.
 */
public final class DetectState {
    public boolean barenessChecked;

    public synchronized void setBarenessChecked(boolean checked) {
        barenessChecked = checked;
    }

    public synchronized boolean isBarenessChecked() {
        return barenessChecked;
    }
}
