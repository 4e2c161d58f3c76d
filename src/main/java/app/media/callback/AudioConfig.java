package app.media.callback;

/**
 * Audio capture settings.
 */
public class AudioConfig {
}
