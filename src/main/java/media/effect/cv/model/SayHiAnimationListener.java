package media.effect.cv.model;

/**
 * The result of one gesture detection, handed to CVDetector's listener.
 */
public class SayHiAnimationListener {
}
