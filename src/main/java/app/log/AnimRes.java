package app.log;

/**
 * Animation ids, taken from the app's R class.
 */
public final class AnimRes {
    public static final int pickerview_slide_in_bottom = sg.olaa.chat.R.anim.pickerview_slide_in_bottom;
    public static final int pickerview_slide_out_bottom = sg.olaa.chat.R.anim.pickerview_slide_out_bottom;
}
