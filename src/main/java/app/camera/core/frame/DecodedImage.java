package app.camera.core.frame;

import com.momocv.MMFrame;

/**
 * One camera frame as the vision detectors take it.
 */
public class DecodedImage {
    public final MMFrame frame = new MMFrame();
}
