package app.media.callback;

/**
 * Filter settings.
 */
public class FilterConfig {
}
