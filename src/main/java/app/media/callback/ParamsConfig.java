package app.media.callback;

/**
 * Camera parameter settings.
 */
public class ParamsConfig {
}
