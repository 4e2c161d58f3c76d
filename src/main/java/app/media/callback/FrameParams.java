package app.media.callback;

/**
 * Settings of the processed frames.
 */
public class FrameParams {
}
