package app.media.callback;

/**
 * Recording options handed to the controller (VideoRecorder passes itself).
 */
public interface EncodeOptions {
}
