/*
 * Re-exports twelve view ids from the app's generated R class under the same names; each field
 * copies one R.id value, so an id removed from the resources stops this class from compiling.
 */
package app.log;

/**
 * View ids, taken from the app's R class.
 */
public final class ResourceIds {
    public static final int appbar_id = sg.olaa.chat.R.id.appbar_id;
    public static final int cancel = sg.olaa.chat.R.id.cancel;
    public static final int finish = sg.olaa.chat.R.id.finish;
    public static final int image = sg.olaa.chat.R.id.image;
    public static final int map = sg.olaa.chat.R.id.map;
    public static final int option_get_place = sg.olaa.chat.R.id.option_get_place;
    public static final int pagertabcontent = sg.olaa.chat.R.id.pagertabcontent;
    public static final int tabcontent = sg.olaa.chat.R.id.tabcontent;
    public static final int tablayout_id = sg.olaa.chat.R.id.tablayout_id;
    /**
     * tabwidget, tabcontent and pagertabcontent are three separate ids, each matching its own id
     * in the resources.
     */
    public static final int tabwidget = sg.olaa.chat.R.id.tabwidget;
    public static final int toolbar_id = sg.olaa.chat.R.id.toolbar_id;
    public static final int toolbar_title = sg.olaa.chat.R.id.toolbar_title;
}
