package lib.modules.framework;

/**
 * Attribute sets of the custom views and the indices of their attributes, taken from the app's R class.
 */
public final class Styleables {
    public static final int[] FixAspectRatioLayout = sg.olaa.chat.R.styleable.FixAspectRatioLayout;
    public static final int FixAspectRatioLayout_aspectRatio = sg.olaa.chat.R.styleable.FixAspectRatioLayout_aspectRatio;
    public static final int FixAspectRatioLayout_maxCalHeight = sg.olaa.chat.R.styleable.FixAspectRatioLayout_maxCalHeight;
    public static final int FixAspectRatioLayout_minCalHeight = sg.olaa.chat.R.styleable.FixAspectRatioLayout_minCalHeight;
}
