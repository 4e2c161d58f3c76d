package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Comparator based on size area.
 */
public final class SizeAreaComparatorB implements Comparator<Camera.Size> {

    public SizeAreaComparatorB(){

    }

    /**
     * Sorts ascending by width times height. Equal areas return 0.
     */
    public int compare(Camera.Size left, Camera.Size right) {
        return (left.width * left.height > right.width * right.height) ? 1 : (left.width * left.height < right.width * right.height) ? - 1 : 0;
    }
}
