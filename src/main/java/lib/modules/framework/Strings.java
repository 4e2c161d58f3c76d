package lib.modules.framework;

/**
 * String ids, taken from the app's R class.
 */
public final class Strings {
    public static final int word_expand = sg.olaa.chat.R.string.word_expand;
}
