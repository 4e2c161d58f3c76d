package app.modules.common;

/**
 * View ids, taken from the app's R class.
 */
public final class ResourceIds {
    public static final int tab_dot = sg.olaa.chat.R.id.tab_dot;
    public static final int tab_hint = sg.olaa.chat.R.id.tab_hint;
    public static final int tab_title = sg.olaa.chat.R.id.tab_title;
    public static final int tab_title_scale_layout = sg.olaa.chat.R.id.tab_title_scale_layout;
}
