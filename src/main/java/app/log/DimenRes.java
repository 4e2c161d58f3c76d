package app.log;

/**
 * Dimension ids, taken from the app's R class.
 */
public final class DimenRes {
    public static final int divider_line_height = sg.olaa.chat.R.dimen.divider_line_height;
}
