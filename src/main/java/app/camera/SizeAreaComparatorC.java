package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Comparator based on size area.
 */
public final class SizeAreaComparatorC implements Comparator<Camera.Size> {



    public SizeAreaComparatorC(){

    }

    /**
     * Sorts ascending by width times height. Equal areas return -1, never 0.
     */
    public int compare(Camera.Size left, Camera.Size right) {

        return (left.width * left.height > right.width * right.height) ? 1 : - 1;
    }
}
