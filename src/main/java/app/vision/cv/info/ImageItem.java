package app.vision.cv.info;

/**
 * The computer-vision result of one camera frame, handed through the filter groups to the filters
 * and step listeners that take it.
 */
public class ImageItem {
}
