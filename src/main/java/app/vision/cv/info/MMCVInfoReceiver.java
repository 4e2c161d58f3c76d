package app.vision.cv.info;

/**
 * A filter that takes the computer-vision result of each frame.
 */
public interface MMCVInfoReceiver {
    void setMMCVInfo(ImageItem item);
}
