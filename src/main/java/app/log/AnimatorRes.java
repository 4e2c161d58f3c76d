package app.log;

/**
 * Animator ids, taken from the app's R class.
 */
public final class AnimatorRes {
    public static final int scale_with_alpha = sg.olaa.chat.R.animator.scale_with_alpha;
}
