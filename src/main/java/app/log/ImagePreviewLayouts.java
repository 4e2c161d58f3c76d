package app.log;

/**
 * Layout ids, taken from the app's R class.
 */
public final class ImagePreviewLayouts {
    public static final int activity_image_crop = sg.olaa.chat.R.layout.activity_image_crop;
    public static final int activity_maps = sg.olaa.chat.R.layout.activity_maps;
    public static final int layout_text_dot_tab = sg.olaa.chat.R.layout.layout_text_dot_tab;
}
