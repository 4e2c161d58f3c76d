package app.account;

/**
 * Drawable ids, taken from the app's R class.
 */
public final class DrawableRes {
    public static final int application_divider = sg.olaa.chat.R.drawable.application_divider;
}
