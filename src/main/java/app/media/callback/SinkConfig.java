package app.media.callback;

/**
 * Settings of the frame sink.
 */
public class SinkConfig {
}
