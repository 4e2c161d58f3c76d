package app.ids;

/**
 * Layout ids of the image browser, taken from the app's R class.
 */
public final class ImageBrowserLayouts {
    public static final int activity_imagebrowser = sg.olaa.chat.R.layout.activity_imagebrowser;
    public static final int include_imagebrower_item = sg.olaa.chat.R.layout.include_imagebrower_item;
}
