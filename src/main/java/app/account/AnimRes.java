/*
 * Re-exports four R.anim ids under their own names, so code in app.account refers to these
 * animations through this one class.
 */
package app.account;

/**
 * Animation ids, taken from the app's R class.
 */
public final class AnimRes {
    public static final int anim_translate_in = sg.olaa.chat.R.anim.anim_translate_in;
    public static final int anim_translate_out = sg.olaa.chat.R.anim.anim_translate_out;
    public static final int anim_translate_re_in = sg.olaa.chat.R.anim.anim_translate_re_in;
    public static final int anim_translate_re_out = sg.olaa.chat.R.anim.anim_translate_re_out;
}
