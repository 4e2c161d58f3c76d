package app.media.callback;

/**
 * Output file settings.
 */
public class OutputConfig {
}
