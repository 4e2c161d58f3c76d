package lib.modules.framework;

/**
 * Colour ids, taken from the app's R class.
 */
public final class Colors {
    public static final int black_40 = sg.olaa.chat.R.color.black_40;
}
