package app.media.callback;

/**
 * Video encoder settings.
 */
public class EncoderConfig {
}
