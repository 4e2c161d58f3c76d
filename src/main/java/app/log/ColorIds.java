/*
 * Re-exports seven colour resource ids from the app's generated R class under the same names; each
 * field copies one R.color value, so a colour removed from the resources stops this class from
 * compiling.
 */
package app.log;

/**
 * Colour ids, taken from the app's R class.
 */
public final class ColorIds {
    public static final int application_divider = sg.olaa.chat.R.color.application_divider;
    public static final int black = sg.olaa.chat.R.color.black;
    public static final int font_black9 = sg.olaa.chat.R.color.font_black9;
    public static final int toolbar_background_color_dark = sg.olaa.chat.R.color.toolbar_background_color_dark;
    public static final int toolbar_background_color_light = sg.olaa.chat.R.color.toolbar_background_color_light;
    public static final int toolbar_shadow_color = sg.olaa.chat.R.color.toolbar_shadow_color;
    public static final int white = sg.olaa.chat.R.color.white;
}
