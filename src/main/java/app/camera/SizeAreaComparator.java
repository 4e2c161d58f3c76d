package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Comparator based on size area.
 */
public final class SizeAreaComparator implements Comparator<Camera.Size> {

    public SizeAreaComparator(){ }

    /**
     * Sorts ascending by width times height. Equal areas return 0.
     */
    public int compare(Camera.Size left, Camera.Size right) {

        return Long.compare((long) left.width * left.height, (long) right.width * right.height);
    }
}
