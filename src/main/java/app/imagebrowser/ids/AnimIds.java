package app.imagebrowser.ids;

/**
 * Animation ids of the image browser, taken from the app's R class.
 */
public final class AnimIds {
    public static final int normal = sg.olaa.chat.R.anim.normal;
    public static final int zoom_enter = sg.olaa.chat.R.anim.zoom_enter;
}
